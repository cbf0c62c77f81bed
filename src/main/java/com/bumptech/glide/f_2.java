package com.bumptech.glide;

/** Base of the API request classes (GetTag, GetTags, GetTagsSummary, GetComments, SearchTag). */
public abstract class f_2 {
}
