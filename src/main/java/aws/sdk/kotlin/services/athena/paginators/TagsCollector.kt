/*
 * Flattens pages into items by passing the tags of each ListTagsForResourceResponse, in list
 * order, to the wrapped collector.
 */
package aws.sdk.kotlin.services.athena.paginators

import aws.sdk.kotlin.services.athena.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.athena.model.Tag
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that emits each [Tag] of a [ListTagsForResourceResponse] to [collector]
 */
class TagsCollector<T>(
    private val collector: FlowCollector<Tag>
) : FlowCollector<T> {
    /**
     * The value must be a ListTagsForResourceResponse or the cast throws, and null or empty tags
     * emit nothing.
     */
    override suspend fun emit(value: T) {
        (value as ListTagsForResourceResponse).tags?.let { list ->
            list.forEach { tag ->
                collector.emit(tag)
            }
        }
    }
}
