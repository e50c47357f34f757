/*
 * Command-line support for starting the host without a lobby. It extends the common remote-mode
 * options, prints usage together with an error, supplies an SSH host address and user name when
 * none are given, and prints the join links framed by star lines.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import java.io.PrintWriter
import java.io.StringWriter
import java.net.Inet4Address
import java.net.NetworkInterface
import org.apache.commons.cli.HelpFormatter
import org.apache.commons.cli.Option
import org.apache.commons.cli.Options

/** An option's value, with the warning to show when it had to be guessed. */
class OptionWithError(val value: String?, val error: String? = null)

/**
 * Only the three ssh-link options take a value. Because of that, --ssh-link-port 2222 is read back
 * as the string "2222", and help and interactive are plain flags.
 */
internal fun buildNoLobbyStarterCliOptions(): Options = UnattendedStarterUtil.buildCommonRemoteModeCliOptions().apply {
  addOption(Option.builder("h").longOpt("help").desc("Print this help").build())
  addOption(Option.builder().longOpt("interactive").desc("Keep the host interactive, with no project opened").build())
  addOption(Option.builder().longOpt("ssh-link-host").hasArg().argName("host").desc("Host of the SSH link (this machine's address when not given)").build())
  addOption(Option.builder().longOpt("ssh-link-user").hasArg().argName("user").desc("User of the SSH link (this user when not given)").build())
  addOption(Option.builder().longOpt("ssh-link-port").hasArg().argName("port").desc("Port of the SSH link (22 when not given)").build())
}

/**
 * Usage is rendered into a StringWriter first, so the usage line, the message as header and the
 * option list go to stdout in one print. The result carries exit code 1 and no message.
 */
internal fun printHelpAndExitWithError(message: String, options: Options): CliResult {
  val usage = StringWriter()
  HelpFormatter().printHelp(PrintWriter(usage), HelpFormatter.DEFAULT_WIDTH,
                            "${UnattendedHostStarter.cliPrefix} ${UnattendedHostStarter.canonicalCommandName} [options] [project folder] [link parameters file]",
                            message, options, HelpFormatter.DEFAULT_LEFT_PAD, HelpFormatter.DEFAULT_DESC_PAD, null)
  print(usage)
  return CliResult(1, null)
}

/**
 * Returns the first IPv4 address of any interface that is up and not loopback, in the order the
 * JDK lists them. A machine with only loopback or only IPv6 addresses gets the exception.
 */
internal fun getSshHostAddress(): String =
  NetworkInterface.networkInterfaces().toList()
    .filter { it.isUp && !it.isLoopback }
    .flatMap { it.inetAddresses().toList() }
    .firstOrNull { it is Inet4Address }?.hostAddress
  ?: throw IllegalStateException("no network interface of this machine has an address")

/**
 * A missing or blank user.name both count as unset and throw, so an empty name is never returned.
 */
internal fun getUserName(): String =
  System.getProperty("user.name")?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("the user name is not set")

/**
 * The join link is always printed. The HTTP and gateway lines are dropped when null, and each
 * warning follows on its own line.
 */
internal fun prettyPrintLinks(directLink: String, httpUrl: String?, gatewayUrl: String?, warnings: List<String>) {
  val lines = listOfNotNull("Join link:    $directLink", httpUrl?.let { "HTTP link:    $it" }, gatewayUrl?.let { "Gateway link: $it" }) +
              warnings.map { "Warning: $it" }
  // The border is as wide as the longest line. lines always holds the join line, so maxOf never
  // sees an empty list.
  val border = "*".repeat(lines.maxOf { it.length })
  println(border)
  lines.forEach(::println)
  println(border)
}
