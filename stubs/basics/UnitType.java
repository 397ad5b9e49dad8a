// Stand-in: Kotlin's kotlin.Unit under the renamed name basics.UnitType (used as a function result type); kotlin.Unit is final, so this is its like.
package basics;

public final class UnitType {
}
