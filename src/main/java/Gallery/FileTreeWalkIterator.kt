/*
 * Yields one directory's entries for a file tree walk. The first call consults onEnter and lists
 * the children once into childrenCache. Later calls hand the children out by childIndex, then
 * return the directory itself, then call onLeave and return null.
 */
package Gallery

import java.io.File
import kotlin.io.AccessDeniedException

class FileTreeWalkIterator(
    val walkConfig: FileTreeWalkIterator2,
    rootDir: File
) : FileTreeWalkBase(rootDir) {
    var rootVisited: Boolean = false
    var childrenCache: Array<File>? = null
    var childIndex: Int = 0
    var accessDenied: Boolean = false

    override fun computeNext(): File? {
        if (!accessDenied && childrenCache == null) {
            val onEnter = walkConfig.walk.onEnter
            if (onEnter != null && !(onEnter(root) as Boolean)) {
                return null
            }

            childrenCache = root.listFiles()
            // A null listing goes to onFail as an AccessDeniedException, and accessDenied stops
            // later calls from listing again.
            if (childrenCache == null) {
                val onFail = walkConfig.walk.onFail
                onFail?.invoke(root, AccessDeniedException(file = root))
                accessDenied = true
            }
        }

        val children = childrenCache
        if (children != null && childIndex < children.size) {
            return children[childIndex++]
        }

        // The directory itself is returned after its children.
        if (!rootVisited) {
            rootVisited = true
            return root
        }

        val onLeave = walkConfig.walk.onLeave
        onLeave?.invoke(root)
        return null
    }
}
