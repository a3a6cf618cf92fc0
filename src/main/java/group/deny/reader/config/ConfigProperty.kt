package group.deny.reader.config

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A config value that calls [onChanged] whenever it is set to a different value. */
class ConfigProperty<T>(private var value: T, private val onChanged: () -> Unit) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (this.value != value) {
            this.value = value
            onChanged()
        }
    }
}
