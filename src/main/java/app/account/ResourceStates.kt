package app.account

/** Loading copy of this state for Kotlin callers (named arguments); keeps the data by default. */
fun <T> Resource<T>.toLoading(data: T? = this.data, loadingMore: Boolean = false): Resource.Loading<T> =
    Resource.Loading(data, loadingMore)
