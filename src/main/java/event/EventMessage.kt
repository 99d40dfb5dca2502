package event

/** A message posted on the EventBus: [code] says what it is about, [data] carries it. */
data class EventMessage<T>(val code: Int, val data: T)
