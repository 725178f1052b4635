package Gallery

import java.io.File
import kotlin.io.AccessDeniedException

// Visits the root directory first, then each of its children
class FileChildIterator(private val walker: FileTreeWalkIterator2, rootDir: File) :
    FileTreeWalkBase(rootDir) {
    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0

    override fun next(): File? {
        val root = root

        if (!rootVisited) { // first next() after construction -> visit root
            // If onEnter rejects the root, the walk stops before it starts, and onLeave is never
            // called.
            if (walker.walk.onEnter?.invoke(root) == false)
                return null
            rootVisited = true
            return root
        } else if (children == null || childIndex < children!!.size) {

            if (children == null) {
                // List the directory once, reporting a failure when it can't be read
                children = root.listFiles()
                // A null from listFiles means the directory could not be read. It is reported,
                // then handled like an empty directory.
                if (children == null)
                    walker.walk.onFail?.invoke(root, AccessDeniedException(root))

                // An empty or unreadable directory still gets exactly one onLeave before the
                // iterator ends.
                if (children == null || children!!.isEmpty()) {
                    walker.walk.onLeave?.invoke(root)
                    return null
                }
            }

            // Children are returned flat, one per call, without descending into them.
            return children!![childIndex++]
        } else {
            // No children left: leave the root and finish
            walker.walk.onLeave?.invoke(root)
            return null
        }
    }
}
