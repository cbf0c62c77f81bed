package app.sources

/** The favorites' paging source factory, under the name the paging steps use. */
typealias PagingSourceFactory = app.favorite.collect.PagingSourceFactory
