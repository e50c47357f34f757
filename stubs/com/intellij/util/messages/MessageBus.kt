// Stand-in for the host IDE platform (not the real one): the message bus: each publisher call reaches every handler subscribed to its topic.
package com.intellij.util.messages

import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

data class Topic<L : Any>(val listenerClass: Class<L>)

class MessageBus {
  private val handlers = CopyOnWriteArrayList<Pair<Topic<*>, Any>>()

  fun <L : Any> subscribe(topic: Topic<L>, handler: L) {
    handlers.add(topic to handler)
  }

  fun <L : Any> syncPublisher(topic: Topic<L>): L =
    topic.listenerClass.cast(Proxy.newProxyInstance(topic.listenerClass.classLoader, arrayOf(topic.listenerClass)) { _, method, args ->
      for ((subscribed, handler) in handlers) {
        if (subscribed == topic) method.invoke(handler, *(args ?: emptyArray()))
      }
      null
    })
}
