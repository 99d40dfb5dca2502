/*
 * A closed result type, so callers can match it with when and need no else branch.
 */
package ext

/** The outcome of a check: [OutcomeValue] when it held (with a value), [Empty] when it did not. */
sealed class ResultState<out T>

class OutcomeValue<T>(val value: T) : ResultState<T>()

object Empty : ResultState<Nothing>()
