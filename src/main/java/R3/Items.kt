package R3

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem

/** FastAdapter's item, under the name the code casts to. */
typealias a_2 = IItem<out RecyclerView.ViewHolder>
