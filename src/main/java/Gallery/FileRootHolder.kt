package Gallery

import java.io.File

/**
 * Base for types that resolve a [File] under a root folder.
 *
 * @param root The root folder.
 */
abstract class FileRootHolder(root: File) {
  /** The root folder passed at construction. */
  @JvmField
  val root: File = root

  /**
   * Returns the file this holder resolves under root.
   */
  abstract fun file(): File
}
