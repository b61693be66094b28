/*
 * toString gives "action_", then the id, then whatever postfix was last set on that constant.
 */
package com.aldatra.analytics.session.analytics

enum class Action(private val id: String) {
    USER_SPENT_TIME_ACTION("user_spent_time");

    private var postfix = ""

    fun addPostfix(postfix: String) {
        this.postfix = postfix
    }

    override fun toString() = "action_$id$postfix"
}
