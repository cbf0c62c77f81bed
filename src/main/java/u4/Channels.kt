package u4

import kotlinx.coroutines.channels.SendChannel

/** A channel of Unit signals, under the name the code casts to. */
typealias i_2 = SendChannel<Unit>

/** A producer's end of its channel: h is the channel the produced values go to. */
class y_2(@JvmField val h: SendChannel<Any?>)
