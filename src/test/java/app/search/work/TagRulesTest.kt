/*
 * Unit tests of the tag rules: TagParser.parse turns a query word into a PrefixedTag, with a
 * leading minus becoming TagPrefix.Minus, and ToggleMinusOperator flips that prefix on the tag
 * whose name it holds.
 */
package app.search.work

import app.data.model.PrefixedTag
import app.data.model.TagPrefix
import app.data.model.TagType
import app.search.work.TagParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TagRulesTest {
    @Test
    fun queryWordsBecomeTagsWithTheirMinusPrefix() {
        assertEquals(PrefixedTag("cat", null, TagType.Unknown, null), TagParser.parse("cat"))
        assertEquals(PrefixedTag("night", null, TagType.Unknown, TagPrefix.Minus), TagParser.parse("-night"))
        assertEquals("-night", TagParser.parse("-night").toString())
        // A lone minus or a blank word yields null rather than a tag.
        assertNull(TagParser.parse("-"))
        assertNull(TagParser.parse(" "))
    }

    @Test
    fun theMinusTogglesOnTheNamedTagOnlyAndKeepsItsType() {
        val cat = PrefixedTag("cat", 0, TagType.General, null)
        val dog = PrefixedTag("dog", 1, TagType.Artist, null)
        val toggle = ToggleMinusOperator("cat")

        val excluded = toggle.apply(cat) as PrefixedTag
        // Toggling keeps the id and type and changes only the prefix; a second toggle restores the
        // original.
        assertEquals(PrefixedTag("cat", 0, TagType.General, TagPrefix.Minus), excluded)
        assertEquals(cat, toggle.apply(excluded))
        // A tag of another name passes through unchanged.
        assertEquals(dog, toggle.apply(dog))
    }
}
