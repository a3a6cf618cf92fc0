// Stand-in names: reflection helpers for the adapters below, which give the shrunk member names that merged code uses on real library classes.
package shrunk

internal fun Any.readField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

internal fun Any.writeField(owner: Class<*>, name: String, value: Any?) {
    owner.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
}

internal fun Any.callMethod(owner: Class<*>, name: String, vararg args: Pair<Class<*>, Any?>): Any? =
    owner.getDeclaredMethod(name, *args.map { it.first }.toTypedArray()).apply { isAccessible = true }
        .invoke(this, *args.map { it.second }.toTypedArray())
