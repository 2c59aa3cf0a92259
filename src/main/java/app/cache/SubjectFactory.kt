package app.cache

import java.util.function.Function

/**
 * Makes the subject for a key met the first time. Kind 21 makes a count of unread messages,
 * starting at 0.
 */
class SubjectFactory(private val kind: Int) : Function<Any?, m70.b_2<Any>> {
    override fun apply(key: Any?): m70.b_2<Any> = m70.b_2.F(0)
}
