package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import f.o.a.n
import f.o.a.o
import java.lang.reflect.Constructor

class ReadPrefersModelJsonAdapter(moshi: o) : JsonAdapter<ReadPrefersModel>() {
    private val options: JsonReader.a = JsonReader.a.a("class_ids")
    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.d(IntArray::class.java, emptySet(), "classIds")
    @Volatile private var constructorRef: Constructor<ReadPrefersModel>? = null
    
    override fun a(reader: JsonReader): ReadPrefersModel {
        reader.b()

        var classIds: IntArray? = null
        // Each bit left set tells the defaults constructor to use that parameter's default value.
        var mask0 = -1
        while (reader.l()) {
            when (reader.A(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.B()
                    reader.D()
                }
                0 -> {
                    // An explicit null for class_ids fails instead of falling back to the default.
                    classIds = intArrayAdapter.a(reader) ?: throw f.o.a.p.a.k("classIds", "class_ids", reader)
                    // bit 0 cleared: classIds was read, so no default is applied
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.f()
        // The reflective lookup is cached; a race only repeats the lookup.
        val localConstructor = constructorRef ?:
            ReadPrefersModel::class.java.getDeclaredConstructor(IntArray::class.java, Int::class.javaPrimitiveType, f.o.a.p.a.c).also { constructorRef = it }
        return localConstructor.newInstance(
            classIds,
            mask0,
            null
        )
    }

    override fun f(writer: n, value: ReadPrefersModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.o("class_ids")
        intArrayAdapter.f(writer, value.classIds)
        writer.j()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ReadPrefersModel").append(')') }
}
