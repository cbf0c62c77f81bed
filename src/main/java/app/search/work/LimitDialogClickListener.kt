/*
 * Handles the page-limit dialog's buttons: id 0 reads the number typed into the dialog's text
 * field and passes it to setPage, while any other id clears the limit by passing null.
 */
package app.search.work

import android.app.Dialog
import android.content.DialogInterface
import com.google.android.material.textfield.TextInputEditText
import com.melleno.eldeno.ui.search.SearchFragment

class LimitDialogClickListener(
    private val fragment: SearchFragment,
    private val id: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (id) {
            0 -> {
                val text = (dialog as Dialog).findViewById<TextInputEditText>(2131362295)?.text
                if (null != text) {
                    val s = text.toString()
                    // Empty or non-integer text leaves the page setting unchanged without any
                    // message.
                    val limit = s.toIntOrNull()
                    if (limit != null)
                        fragment.viewModel.setPage(limit)
                }
            }
            else -> {
                fragment.viewModel.setPage(null)
            }

        }
    }
}
