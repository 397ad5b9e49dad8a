// Stand-in: RxKotlin 3's CompositeDisposable += (io.reactivex.rxjava3.kotlin.plusAssign), absent from the Maven repo; hands on to CompositeDisposable.add.
package io.reactivex.rxjava3.kotlin

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
  add(disposable)
}
