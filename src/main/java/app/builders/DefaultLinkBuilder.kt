package app.builders

import android.net.Uri
import app.links.LinkBuilder

/**
 * Builds a user's personal link from a base address by adding the user id as a query parameter,
 * for example https://pay.example/top-up?userId=42.
 */
class DefaultLinkBuilder : LinkBuilder {
    fun build(baseUrl: String, userId: Any?): String =
        Uri.parse(baseUrl).buildUpon().appendQueryParameter("userId", userId.toString()).build().toString()
}
