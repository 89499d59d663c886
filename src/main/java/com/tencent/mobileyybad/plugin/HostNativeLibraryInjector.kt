/*
 * Extracts the native .so files of a plugin APK into an app-private per-ABI directory, then adds
 * that directory to the host class loader's native library search path by reflection so that later
 * System.loadLibrary calls in the host can find them. inject drives the flow: it checks the APK,
 * takes the application class loader, calls extractSoLibs, then calls injectNativeLibraryDir. That
 * method first tries DexPathList.addNativePath and otherwise rewrites nativeLibraryDirectories and
 * rebuilds nativeLibraryPathElements through refreshNativeLibraryPathElements. The only state kept
 * between calls is the extracted directory on disk and its .stamp file. Failures are logged and
 * reported as false rather than thrown.
 */
package com.tencent.mobileyybad.plugin

import android.content.Context
import android.os.Build
import com.tencent.mobileyybad.comm.log.YYBAdLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.util.zip.ZipFile

object HostNativeLibraryInjector {

    private const val TAG = "YYBAd-NativeInjector"
    private const val LOG_PREFIX = "Shiply/Native"

    /** 抽取 so 的独立目录名。 */
    private const val DIR_NAME = "yyb_ad_plugin_native"

    /**
     * 把插件 APK 里的 native so 抽取到 `context.getDir(yyb_ad_plugin_native)/{abi}/`，
     * 然后往宿主 [ClassLoader] 的 `DexPathList` 注入这个目录。
     *
     * 注入完成后，宿主侧 [System.loadLibrary] 能命中 `{abi}/libxxx.so`。
     *
     * @param context 宿主 Context（内部使用 applicationContext）
     * @param pluginApk 插件 APK 文件
     * @return `true` 表示注入成功；`false` 表示未注入
     */
    @JvmStatic
    fun inject(context: Context, pluginApk: File): Boolean {
        // The start time is read before the ABI query and validation, so the logged elapsed time
        // covers extraction and injection together.
        val t0 = System.currentTimeMillis()
        YYBAdLog.i(
            TAG,
            "$LOG_PREFIX inject: BEGIN " +
                "[pluginApk=${pluginApk.absolutePath}, " +
                "size=${if (pluginApk.exists()) pluginApk.length() else -1}B, " +
                "sdkInt=${Build.VERSION.SDK_INT}, " +
                "abis=${pickSupportedAbis().joinToString(",")}]"
        )

        // File.length() is 0 for a missing file, so a missing or empty APK aborts here before the
        // zip is opened.
        if (!pluginApk.exists() || pluginApk.length() <= 0L) {
            YYBAdLog.e(TAG, "$LOG_PREFIX inject: ABORT - invalid pluginApk=$pluginApk " +
                "(exists=${pluginApk.exists()}, size=${pluginApk.length()})")
            return false
        }

        val appContext = context.applicationContext
        val hostClassLoader = appContext.classLoader ?: run {
            YYBAdLog.e(TAG, "$LOG_PREFIX inject: ABORT - host classLoader is null")
            return false
        }

        // Any Throwable from opening the zip or copying entries becomes null, so it takes the same
        // abort path as an APK with no usable ABI.
        val extractedDir: File? = try {
            extractSoLibs(appContext, pluginApk)
        } catch (t: Throwable) {
            YYBAdLog.e(TAG, "$LOG_PREFIX inject: extract so FAILED", t)
            null
        }
        if (extractedDir == null || !extractedDir.exists()) {
            YYBAdLog.w(TAG, "$LOG_PREFIX inject: no usable so extracted, abort native inject. " +
                "(可能插件 APK 不包含当前 ABI 的 lib 目录)")
            return false
        }

        // True means the directory was added either through addNativePath or through the field
        // merge; a failed refresh of the path elements still counts as success.
        val injectOk = injectNativeLibraryDir(hostClassLoader, extractedDir)
        val elapsed = System.currentTimeMillis() - t0
        if (injectOk) {
            YYBAdLog.i(
                TAG,
                "$LOG_PREFIX inject: OK in ${elapsed}ms " +
                    "[libDir=${extractedDir.absolutePath}, host=${hostClassLoader.javaClass.simpleName}]"
            )
        } else {
            YYBAdLog.w(
                TAG,
                "$LOG_PREFIX inject: native dir reflect inject FAILED in ${elapsed}ms, " +
                    "loadLibrary 可能仍然无法命中插件 so"
            )
        }
        return injectOk
    }

    /**
     * 把插件 APK 里所有匹配选中 ABI 的 so 抽取到
     * `context.getDir(yyb_ad_plugin_native)/{abi}/`。
     *
     * 采用增量策略：使用 `.stamp` 记录 `lastModified + length`，插件没变化就跳过解压。
     */
    private fun extractSoLibs(context: Context, pluginApk: File): File? {
        // getDir creates the directory if it is missing, and every ABI gets its own subdirectory
        // beneath it.
        val baseDir = context.getDir(DIR_NAME, Context.MODE_PRIVATE)
        val deviceAbis = pickSupportedAbis()
        return ZipFile(pluginApk).use { zip ->
            val pluginApkAbis = HashSet<String>()
            val allEntries = zip.entries()
            while (allEntries.hasMoreElements()) {
                val name = allEntries.nextElement().name
                if (!name.startsWith("lib/") || !name.endsWith(".so")) continue
                val rest = name.substring("lib/".length)
                val slash = rest.indexOf('/')
                if (slash > 0) pluginApkAbis.add(rest.substring(0, slash))
            }
            if (pluginApkAbis.isEmpty()) {
                YYBAdLog.w(TAG, "$LOG_PREFIX extractSoLibs: pluginApk 不含 lib so 入口")
                return null
            }
            YYBAdLog.i(
                TAG,
                "$LOG_PREFIX extractSoLibs: deviceAbis=$deviceAbis, apkAbis=$pluginApkAbis"
            )

            // 只挑设备实际支持的 ABI，按优先级取第一个命中
            val targetAbi = deviceAbis.firstOrNull { it in pluginApkAbis } ?: run {
                YYBAdLog.w(
                    TAG,
                    "$LOG_PREFIX extractSoLibs: 设备 ABI(${deviceAbis}) 与插件 ABI($pluginApkAbis) 无交集"
                )
                return null
            }

            // Only one ABI is extracted: with device ABIs [arm64-v8a, armeabi-v7a] and APK ABIs
            // {armeabi-v7a, x86}, the first device match is armeabi-v7a.
            val abiDir = File(baseDir, targetAbi)
            if (!abiDir.exists()) abiDir.mkdirs()

            val stampFile = File(abiDir, ".stamp")
            // The stamp holds only the APK's modification time and size, for example "12345#678",
            // so extraction is skipped without reading any entry content.
            val stamp = "${pluginApk.lastModified()}#${pluginApk.length()}"
            // On a match the directory is returned without checking that any .so files exist;
            // soCount is only logged.
            if (stampFile.exists() && stampFile.readText() == stamp) {
                val existing = abiDir.listFiles { f -> f.name.endsWith(".so") }
                YYBAdLog.i(
                    TAG,
                    "$LOG_PREFIX extractSoLibs: SKIP extract (stamp matched) " +
                        "[abi=$targetAbi, soCount=${existing?.size ?: 0}, dir=${abiDir.absolutePath}]"
                )
                return abiDir
            }

            // 先清空旧的 so 和 stamp，避免插件老版本的废弃 so 残留
            abiDir.listFiles()?.forEach {
                // Only .so files and the stamp are removed, so other files in abiDir survive a
                // re-extraction.
                if (it.name.endsWith(".so") || it.name == ".stamp") {
                    it.delete()
                }
            }

            var count = 0
            var totalBytes = 0L
            val prefix = "lib/$targetAbi/"
            val enumeration = zip.entries()
            while (enumeration.hasMoreElements()) {
                val entry = enumeration.nextElement()
                // These filters keep only files that sit directly under lib/<abi>/, so every
                // output file lands inside abiDir.
                if (entry.isDirectory) continue
                if (!entry.name.startsWith(prefix)) continue
                if (!entry.name.endsWith(".so")) continue
                val fileName = entry.name.substring(prefix.length)
                if (fileName.contains('/')) continue
                val out = File(abiDir, fileName)
                // FileOutputStream truncates any existing file, and copyTo returns the number of
                // bytes copied for the log total.
                zip.getInputStream(entry).use { input ->
                    FileOutputStream(out).use { output ->
                        totalBytes += input.copyTo(output)
                    }
                }
                // With ownerOnly set to false, read and execute permission is granted to everyone,
                // not just the app.
                out.setReadable(true, false)
                out.setExecutable(true, false)
                count++
            }
            // The stamp is written last, so an exception in the middle of the copies leaves no
            // stamp and the next call extracts again.
            stampFile.writeText(stamp)
            YYBAdLog.i(
                TAG,
                "$LOG_PREFIX extractSoLibs: DONE [abi=$targetAbi, count=$count, " +
                    "totalSize=${totalBytes}B, dir=${abiDir.absolutePath}]"
            )
            // use is inline with a finally block, so the zip is closed on this result and on each
            // early return null above.
            abiDir
        }
    }

    /**
     * 往宿主 classloader 的 `DexPathList` 中插入一个新的 native 目录。
     *
     * 优先反射调用 `DexPathList.addNativePath(Collection)`；没有该方法或调用失败时，
     * 把目录合并进 `nativeLibraryDirectories` 字段（兼容 List 和数组两种类型），
     * 再尝试刷新 `nativeLibraryPathElements`。
     */
    private fun injectNativeLibraryDir(hostLoader: ClassLoader, libDir: File): Boolean {
        return try {
            // findField walks up from the concrete loader class, so a pathList declared in a
            // superclass is found as well.
            val pathListField = findField(hostLoader.javaClass, "pathList")
            val dexPathList = pathListField.get(hostLoader) ?: run {
                YYBAdLog.e(TAG, "$LOG_PREFIX injectNativeLibraryDir: host pathList is null")
                return false
            }

            // 优先用 DexPathList 提供的 addNativePath(Collection<String>)，反射失败再走字段兜底
            try {
                // getDeclaredMethod searches only the runtime class of dexPathList, and the
                // parameter type must be exactly Collection.
                val addNative = dexPathList.javaClass.getDeclaredMethod(
                    "addNativePath",
                    Collection::class.java
                )
                addNative.isAccessible = true
                addNative.invoke(dexPathList, mutableListOf(libDir.absolutePath))
                YYBAdLog.i(
                    TAG,
                    "$LOG_PREFIX injectNativeLibraryDir: via DexPathList.addNativePath OK " +
                        "[dir=${libDir.absolutePath}]"
                )
                // This path returns without touching nativeLibraryPathElements.
                return true
            } catch (noSuchMethod: NoSuchMethodException) {
                // 没有 addNativePath，走字段兜底
            } catch (okFalseBackCandidate: Throwable) {
                // A NoSuchMethodException falls through silently, while any other error, such as
                // an InvocationTargetException, is logged first; both continue to the field merge.
                YYBAdLog.w(
                    TAG,
                    "$LOG_PREFIX injectNativeLibraryDir: addNativePath failed, " +
                        "fallback. err=${okFalseBackCandidate.message}"
                )
            }

            val libDirsField = findField(dexPathList.javaClass, "nativeLibraryDirectories")
            val existing = libDirsField.get(dexPathList)
            // The new directory goes first so it is searched before the existing ones, for example
            // [/data/app/x/lib/arm64] becomes [libDir, /data/app/x/lib/arm64], and elements that
            // are not File are dropped.
            val merged = ArrayList<File>().apply {
                add(libDir)
                when (existing) {
                    is List<*> -> existing.forEach { (it as? File)?.let(::add) }
                    is Array<*> -> existing.forEach { (it as? File)?.let(::add) }
                    null -> Unit
                    else -> YYBAdLog.w(
                        TAG,
                        "$LOG_PREFIX injectNativeLibraryDir: unexpected nativeLibraryDirectories " +
                            "type=${existing.javaClass}"
                    )
                }
            }
            // An array field gets a new File[] of the merged contents; any other field gets an
            // ArrayList, and if the field type rejects it, the IllegalArgumentException reaches
            // the outer catch and the result is false.
            if (existing is Array<*>) {
                val arr = java.lang.reflect.Array.newInstance(File::class.java, merged.size)
                    as Array<File?>
                merged.forEachIndexed { index, f -> arr[index] = f }
                libDirsField.set(dexPathList, arr)
            } else {
                libDirsField.set(dexPathList, merged)
            }

            // The path elements are rebuilt from the merged list followed by the system native
            // directories, so they keep the same order as nativeLibraryDirectories. A failure here
            // is only logged and the result stays true.
            val systemDirs = runCatching {
                // If this field is absent the lookup yields null, and the elements are rebuilt
                // from the merged directories alone.
                findField(dexPathList.javaClass, "systemNativeLibraryDirectories").get(dexPathList)
            }.getOrNull()
            val allDirs = ArrayList<File>(merged).apply {
                when (systemDirs) {
                    is List<*> -> systemDirs.forEach { (it as? File)?.let(::add) }
                    is Array<*> -> systemDirs.forEach { (it as? File)?.let(::add) }
                }
            }
            // refreshNativeLibraryPathElements catches its own errors, so this call never reaches
            // the outer catch.
            refreshNativeLibraryPathElements(dexPathList, allDirs)

            YYBAdLog.i(
                TAG,
                "$LOG_PREFIX injectNativeLibraryDir: via reflect-merge OK " +
                    "[dir=${libDir.absolutePath}, totalDirs=${merged.size}]"
            )
            true
        } catch (t: Throwable) {
            YYBAdLog.e(TAG, "$LOG_PREFIX injectNativeLibraryDir: FAILED", t)
            false
        }
    }

    /** `nativeLibraryPathElements` 的刷新。失败只打日志，不影响主流程。 */
    private fun refreshNativeLibraryPathElements(pathList: Any, dirs: List<File>) {
        try {
            // If this field is missing, the catch below only warns and nothing else changes.
            val elementsField = findField(pathList.javaClass, "nativeLibraryPathElements")
            // This list only collects the IOExceptions reported by the factory method; it is never
            // read afterwards.
            val suppressed = ArrayList<IOException>()
            // 候选工厂方法，按顺序尝试
            val makeMethod = listOf(
                {
                    // Each lambda defers its reflective lookup and returns null when the signature
                    // is missing, so later candidates are only looked up after earlier ones fail.
                    runCatching {
                        pathList.javaClass.getDeclaredMethod(
                            "makePathElements",
                            List::class.java,
                            File::class.java,
                            List::class.java
                        )
                    }.getOrNull()
                },
                {
                    runCatching {
                        pathList.javaClass.getDeclaredMethod(
                            "makeNativeLibraryElements",
                            List::class.java,
                            List::class.java
                        )
                    }.getOrNull()
                },
                {
                    runCatching {
                        pathList.javaClass.getDeclaredMethod(
                            "makePathElements",
                            List::class.java,
                            File::class.java,
                            ArrayList::class.java
                        )
                    }.getOrNull()
                }
            )
            // The first candidate that resolves is used, in this order: makePathElements(List,
            // File, List), makeNativeLibraryElements(List, List), then makePathElements(List,
            // File, ArrayList).
            for (candidate in makeMethod) {
                val method = candidate() ?: continue
                method.isAccessible = true
                // The arguments follow the parameter count: two give (dirs, suppressed), three
                // give (dirs, null, suppressed) with null in the File slot.
                val args: Array<Any?> = when (method.parameterTypes.size) {
                    2 -> arrayOf(dirs, suppressed)
                    3 -> arrayOf(dirs, null, suppressed)
                    else -> continue
                }
                // The null receiver only works for a static method; any exception from invoke
                // leaves the loop, and the catch below warns without trying the remaining
                // candidates.
                elementsField.set(pathList, method.invoke(null, *args))
                YYBAdLog.i(
                    TAG,
                    "$LOG_PREFIX refreshNativeLibraryPathElements: via ${method.name}" +
                        "(${method.parameterTypes.size}) OK"
                )
                return
            }
            YYBAdLog.w(
                TAG,
                "$LOG_PREFIX refreshNativeLibraryPathElements: 所有候选工厂方法都不存在, " +
                    "仅依赖 nativeLibraryDirectories"
            )
        } catch (t: Throwable) {
            YYBAdLog.w(
                TAG,
                "$LOG_PREFIX refreshNativeLibraryPathElements: failed -> ${t.message}"
            )
        }
    }

    /** 按字段名向上遍历父类查找 declared field，找不到抛异常交由外层打 log。 */
    private fun findField(clazz: Class<*>, name: String): Field {
        // The search runs from the given class up to Object, so the first class that declares the
        // name wins and a subclass field hides one in a superclass.
        var c: Class<*>? = clazz
        while (c != null) {
            try {
                val f = c.getDeclaredField(name)
                f.isAccessible = true
                return f
            } catch (e: NoSuchFieldException) {
                c = c.superclass
            }
        }
        throw NoSuchFieldException("field '$name' not found in class hierarchy of $clazz")
    }

    /** 返回设备按优先级排序、去空去重后的 ABI 列表。 */
    private fun pickSupportedAbis(): List<String> {
        // SUPPORTED_ABIS lists ABIs in the device's order of preference; blank entries are dropped
        // and distinct keeps each first occurrence, so the order is preserved.
        return Build.SUPPORTED_ABIS?.toList().orEmpty().filter { it.isNotBlank() }.distinct()
    }
}
