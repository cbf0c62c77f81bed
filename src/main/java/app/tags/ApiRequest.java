package app.tags;

/** Base of the API request classes (GetTag, GetTags, GetTagsSummary, GetComments, SearchTag). */
public abstract class ApiRequest {
}
