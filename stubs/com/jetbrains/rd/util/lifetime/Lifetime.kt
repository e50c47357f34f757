// Stand-in for the host IDE platform (not the real one): a lifetime, here the job it lasts as long as.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.Job

class Lifetime(val job: Job)
