/*
 * Yields the files of a FileTreeWalk one at a time from a stack of directory entries. The
 * constructor seeds the stack from walk.a. computeNext reads from the top entry, pops it once it
 * is exhausted, and pushes a new entry for each directory it enters. walk.b picks the entry type.
 */
package Gallery

import java.io.File
import java.util.ArrayDeque
import kotlin.io.FileTreeWalk
import kotlin.collections.AbstractIterator

class FileTreeWalkIterator2(val walk: FileTreeWalk) : AbstractIterator<File>() {

    val state = ArrayDeque<FileTreeWalkBase>()

    init {
        if (walk.a.isDirectory) {
            val initialDirectory = createEntry(walk.a)
            state.push(initialDirectory)
        } else if (walk.a.isFile) {
            val rootFile = walk.a
            state.push(SingleFileRoot(rootFile))
        } else {
            // A path that is neither a directory nor a file, such as a missing one, yields no
            // elements.
            done()
        }
    }

    override fun computeNext() {
        var nextFile: File?

        while (true) {
            val top = state.peek()

            if (top == null) {
                nextFile = null
                break
            }

            nextFile = top.getRoot()

            if (nextFile == null) {
                state.pop()
                continue
            }

            // The file is returned without descending when it is the entry's own root, when it is
            // not a directory, or when the stack already holds walk.f entries. With walk.f = 1,
            // subdirectories of the start are returned but never entered.
            if (nextFile == top.root ||
                !nextFile.isDirectory ||
                state.size >= walk.f
            ) {
                break
            }

            val childEntry = createEntry(nextFile)
            state.push(childEntry)
        }

        if (nextFile != null) {
            setNext(nextFile)
        } else {
            done()
        }
    }

    fun createEntry(file: File): DirectoryEntry {
        val direction = walk.b

        return when (direction) {
            FileWalkDirection.TOP_DOWN -> FileChildIterator(this, file)
            FileWalkDirection.BOTTOM_UP -> BottomUpEntry(this, file)
        }
    }
}
