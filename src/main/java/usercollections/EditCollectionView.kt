/*
 * Builds the create-or-edit collection form in code: a name field, a public switch, a hidden
 * progress bar and an OK button, stacked vertically. The form is prefilled from the collection
 * when one is given. showProgress and hideProgress toggle the bar around a save. close drops
 * pending subscriptions and detaches the view.
 */
package usercollections

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.SwitchCompat
import com.appboy.ui.inappmessage.views.b_2
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The form creating a collection, or editing [collection]: its name and whether it is public; saving closes it. */
class EditCollectionView(context: Context, @JvmField val repository: UserCollectionsRepository, @JvmField val collection: Collection?) : LinearLayout(context) {
    @JvmField val nameInput = TextInputLayout(context)
    @JvmField val publicSwitch = SwitchCompat(context)
    @JvmField val disposables = CompositeDisposable()
    private val progress = ProgressBar(context)

    init {
        orientation = VERTICAL
        // With no collection the text is null, which leaves the field empty for a new collection.
        nameInput.addView(TextInputEditText(context).apply { setText(collection?.name) })
        // A null collection or a false flag leaves the switch off, since only true matches.
        publicSwitch.isChecked = collection?.isPublic == true
        progress.visibility = View.GONE
        val save = Button(context)
        save.setText(android.R.string.ok)
        save.setOnClickListener(b_2(this, 21))
        addView(nameInput)
        addView(publicSwitch)
        addView(progress)
        addView(save)
    }

    fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progress.visibility = View.GONE
    }

    fun close() {
        // clear disposes pending work but leaves the container usable for later additions.
        disposables.clear()
        (parent as? ViewGroup)?.removeView(this)
    }
}
