package responses

import kotlinx.serialization.Serializable

/** The list that an API response holds; ResponseConverter decodes every body into one. */
@Serializable
class ListResponse<T>(@JvmField val items: List<T>?)
