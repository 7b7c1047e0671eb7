package app.callback

import app.cache.CacheFiles
import app.comparator.FileComparator
import app.download.DownloadRegistry
import app.download.DownloadTask
import app.events.EventPublisher
import app.names.ClassKey
import app.names.SymbolName
import app.preload.PreloadTask
import app.provider.ValueProvider
import app.reflect.ArgumentCollector
import app.state.AdSessionState
import app.state.ClassReference
import app.storage.CacheCleaner
import app.storage.CacheFolder

import com.google.firebase.components.DependencyException

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

import kotlin.reflect.jvm.internal.impl.load.kotlin.r

/**
 * The same five fields serve three roles: video cache cleaner, dependency container that checks
 * declarations before delegating, and visitor that forwards calls. Each method casts the fields to
 * what its role needs, so calling a method of another role throws ClassCastException.
 */
class VideoCacheManager : DependencyContainer, CacheCleaner, r {

    // Depending on the role of the instance, these hold cache directories,
    // declared dependency sets or annotation visitor state.
    @JvmField var cacheRoot: Any? = null
    @JvmField var rewardFullDir: Any? = null
    @JvmField var brandDir: Any? = null
    @JvmField var splashDir: Any? = null
    @JvmField var defaultDir: Any? = null

    companion object {
        @JvmStatic
        fun collectProtectedPaths(): HashSet<String> {
            val set = HashSet<String>()
            for (task in PreloadTask.tasks.values as Collection<PreloadTask?>) {
                if (task != null) {
                    val source = task.source
                    if (source != null) {
                        set.add(CacheFiles.getCacheFile(source.getCacheDirectory(), source.getKey()).absolutePath)
                        set.add(CacheFiles.getTempFile(source.getCacheDirectory(), source.getKey()).absolutePath)
                    }
                }
            }
            for (task in DownloadRegistry.tasks.values as Collection<DownloadTask?>) {
                if (task != null) {
                    val source = task.source
                    if (source != null) {
                        set.add(CacheFiles.getCacheFile(source.getCacheDirectory(), source.getKey()).absolutePath)
                        set.add(CacheFiles.getTempFile(source.getCacheDirectory(), source.getKey()).absolutePath)
                    }
                }
            }
            return set
        }
    }

    /**
     * Builds cacheRoot/video_splash once and creates it. If mkdirs fails, listFiles returns null
     * for it and cleanOldFiles skips that folder.
     */
    fun getSplashVideoDir():String{
        if ((splashDir as String?) == null) {
            splashDir = androidx.activity.a_2.s(StringBuilder().append(cacheRoot as String?), File.separator, "video_splash")
            val dir=File(splashDir as String)
            if (!dir.exists()){
                dir.mkdirs()
            }
        }
        return splashDir as String
    }

    fun getRewardFullVideoDir():String{
        if ((rewardFullDir as String?) == null) {
            rewardFullDir = androidx.activity.a_2.s(StringBuilder().append(cacheRoot as String?), File.separator, "video_reward_full")
            val dir=File(rewardFullDir as String)
            if (!dir.exists()){
                dir.mkdirs()
            }
        }
        return rewardFullDir as String
    }

    fun getDefaultVideoDir():String{
        if ((defaultDir as String?) == null) {
            defaultDir = androidx.activity.a_2.s(StringBuilder().append(cacheRoot as String?), File.separator, "video_default")
            val dir=File(defaultDir as String)
            if (!dir.exists()){
                dir.mkdirs()
            }
        }
        return defaultDir as String
    }
    /**
     * The file lists are snapshots taken now, in the order reward-full, splash, brand, default,
     * each paired with its limit from AdSessionState.
     */
    fun getVideoDirs():ArrayList<CacheFolder> {
        val folders = arrayListOf<CacheFolder>()
        folders.add(
            CacheFolder(
                File(getRewardFullVideoDir()).listFiles(),
                AdSessionState.rewardFullCacheLimit
            )
        )
        folders.add(
            CacheFolder(
                File(getSplashVideoDir()).listFiles(),
                AdSessionState.splashCacheLimit
            )
        )
        if ((brandDir as String?) == null) {
            brandDir = androidx.activity.a_2.s(StringBuilder().append(cacheRoot as String?), File.separator, "video_brand")
            val dir=File(brandDir as String)
            if (!dir.exists()){
                dir.mkdirs()
            }
        }
        folders.add(
            CacheFolder(
                File(brandDir as String).listFiles(),
                AdSessionState.brandCacheLimit
            )
        )
        folders.add(
            CacheFolder(
                File(getDefaultVideoDir()).listFiles(),
                AdSessionState.defaultCacheLimit
            )
        )
        return folders
    }


    /**
     * Synchronized so two cleanups do not sort and delete from the same snapshot at once.
     */
    @Synchronized
    fun cleanOldFiles() {
        var protectedPaths: HashSet<String>? = null
        for (folder in getVideoDirs()) {
            val files = folder.files
            // A folder is trimmed only once it reaches its limit. Protected paths are gathered at
            // most once per run, and only if some folder needs trimming.
            if (files != null && files.size >= folder.maxCount) {
                if (protectedPaths == null) {
                    protectedPaths = collectProtectedPaths()
                }
                // Trimming leaves room for two new files: a limit of 5 with 6 files keeps indices
                // 0 to 2 in FileComparator(0) order and deletes the rest. A limit below 2 keeps
                // none.
                var count = folder.maxCount - 2
                if (count < 0) {
                    count = 0
                }
                val modified = folder.files
                if (count < 0 || modified == null) continue
                // A failure stops trimming this folder only, and the loop moves on to the next
                // one. delete() results are not checked.
                try {
                    if (modified.size > count) {
                        val newList: MutableList<File> = modified.toMutableList()
                        Collections.sort(newList, FileComparator(0))

                        // 删除“超过 count 的旧文件”，但跳过正在使用的文件
                        for (k in count until newList.size) {
                            val f = newList[k]
                            // Protected files stay even past count, so a folder can end up holding
                            // more than count files.
                            if (!protectedPaths.contains(f.absolutePath)) {
                                f.delete()
                            }
                        }
                    }
                } catch (_: Throwable) {
                    // 忽略文件操作异常
                }
            }
        }
    }

    /**
     * In the dependency role, cacheRoot holds the declared direct keys, rewardFullDir the declared
     * providers, brandDir the declared sets and splashDir the declared set providers. defaultDir
     * is the container every lookup is delegated to.
     */
    override fun get(clazz: Class<*>): Any? {
        val key = DependencyKey.of(clazz)
        if (!(cacheRoot as Set<*>).contains(key))throw DependencyException("Attempting to request an undeclared dependency $clazz.")
        val tVar = (defaultDir as DependencyContainer).get(clazz)
        // Requests for EventPublisher are answered with a new GuardedPublisher each time. The cast
        // requires the delegate to return an EventPublisher first.
        if(clazz != EventPublisher::class.java) return tVar
        tVar as EventPublisher
        return GuardedPublisher()
    }

    override fun setOf(tVar: DependencyKey<*>): Set<*> {
        if (!(brandDir as Set<*>).contains(tVar))throw DependencyException("Attempting to request an undeclared dependency Set<$tVar>.")
        return (defaultDir as DependencyContainer).setOf(tVar)
    }

    /**
     * Forwards to rewardFullDir first, then adds an argument under the name held in splashDir to
     * brandDir.
     */
    override fun c() {
        (rewardFullDir as r).c()
        val a=kotlin.reflect.jvm.internal.impl.resolve.constants.a_2(kotlin.collections.s_2.U1(defaultDir as ArrayList<*>) as kotlin.reflect.jvm.internal.impl.descriptors.annotations.b)
        (brandDir as ArgumentCollector).addArgument(splashDir as SymbolName,a)
    }

    /**
     * In the visitor role, these calls forward to the instance held in cacheRoot.
     */
    override fun d(classId: ClassKey, otherResolver: SymbolName): r? {
        return (cacheRoot as r).d(classId, otherResolver)
    }

    override fun get(tVar: DependencyKey<*>): Any? {
        if (!(cacheRoot as Set<*>).contains(tVar))throw DependencyException("Attempting to request an undeclared dependency $tVar.")
        return (defaultDir as DependencyContainer).get(tVar)
    }

    override fun setOfProvider(tVar: DependencyKey<*>): ValueProvider<*> {
        if (!(splashDir as Set<*>).contains(tVar))throw DependencyException("Attempting to request an undeclared dependency Provider<Set<$tVar>>.")
        return (defaultDir as DependencyContainer).setOfProvider(tVar)
    }

    override fun getProvider(tVar: DependencyKey<*>): ValueProvider<*> {
        if (!(rewardFullDir as Set<*>).contains(tVar))throw DependencyException("Attempting to request an undeclared dependency Provider<$tVar>.")
        return (defaultDir as DependencyContainer).getProvider(tVar)
    }

    override fun h(classId: SymbolName): kotlin.reflect.jvm.internal.impl.load.kotlin.s_2? {
        return (cacheRoot as r).h(classId)
    }

    /**
     * Applies the same declaration check as the key form, against rewardFullDir.
     */
    override fun getProvider(clazz: Class<*>): ValueProvider<*> {
        return getProvider(DependencyKey.of(clazz))
    }

    override fun j(version: SymbolName, abiStability: ClassKey, kind: SymbolName) {
        (cacheRoot as r).j(version,abiStability,kind)
    }

    override fun l(name: SymbolName, value: kotlin.reflect.jvm.internal.impl.resolve.constants.f_2) {
        (cacheRoot as r).l(name,value)
    }

    override fun m(name: SymbolName, value: Any?) {
        (cacheRoot as r).m(name,value)
    }

    fun validateSerializer(
        kClass: ClassReference<*>,
        typeArgumentsSerializers: List<*>
    ) {
        androidx.privacysandbox.ads.adservices.customaudience.a_2.t((cacheRoot as Map<*, *>)[kClass])
    }


}
