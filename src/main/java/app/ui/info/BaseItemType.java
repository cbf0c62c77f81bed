/*
 * Declares an abstract TagItem subtype with no members of its own.
 */
package app.ui.info;

import types.TagItem;

public abstract class BaseItemType extends TagItem {
}
