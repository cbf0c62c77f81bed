@file:JvmName("BooruUtil")

package app.booru.support

/**
 * Whether the query uses the servers' own syntax (wildcards, groups, alternatives, metatags), which
 * the chips can't hold: such a query is kept as free text.
 */
fun containsTemplateMarkers(query: String): Boolean = query.any { it in "*{}()~:" }
