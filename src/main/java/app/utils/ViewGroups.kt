package app.utils

import android.view.LayoutInflater
import android.view.ViewGroup

/** The inflater of the group's context, for inflating its children. */
val ViewGroup.layoutInflater: LayoutInflater
  get() = LayoutInflater.from(context)
