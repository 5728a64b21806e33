// Stand-in for Realm Java (an in-memory store): the Kotlin `where` extension of realm-kotlin-extensions.
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)
