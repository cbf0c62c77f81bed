@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dao

import androidx.paging.PageFetcher
import androidx.paging.PageFetcherSnapshot

/** The blacklist query, under the name the paging steps use. */
typealias QueryCallable = BlacklistedTagQueryTask

/** The receiver of a fetch generation's retry and refresh signals (paging's PagerUiReceiver). */
internal fun FetcherUiReceiver(fetcher: PageFetcher<Any, Any>, snapshot: PageFetcherSnapshot<Any, Any>, retryEvents: Any) =
    fetcher.PagerUiReceiver(fetcher.retryEvents)
