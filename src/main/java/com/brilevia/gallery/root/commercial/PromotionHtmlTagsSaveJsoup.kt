package com.brilevia.gallery.root.commercial

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.regex.Pattern

import kotlin.math.min

import okhttp3.OkHttpClient
import okhttp3.Request

import org.jsoup.Jsoup
import org.jsoup.nodes.Attributes
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Entities
import org.jsoup.select.Elements

/** 원격웹페이지 파일로 저장.. 임베드 되있는 이미지 등등 포함  */
class PromotionHtmlTagsSaveJsoup {
  private val client = OkHttpClient()
  private val requestTag = "TAG"
  private var title: String
  private val options: Options

  /**
   * These lists accumulate across savePage calls on the same instance, and nothing here clears
   * them.
   */
  val resourceUrls: ArrayList<String> = ArrayList()
  val frameUrls: ArrayList<String> = ArrayList()
  val stylesheetUrls: ArrayList<String> = ArrayList()

  var indexFileName = "index.html"
  /**
   * Any character other than an ASCII letter, a digit, '-', '_' or '.' is replaced with '_'.
   */
  private val fileNamePattern = Pattern.compile("[^a-zA-Z0-9-_\\.]")

  init {
    title = ""
    options = Options()
  }

  /**
   * Resolves url against baseUrl and records it at most once. data:image URIs, input that cannot
   * be resolved and non-http results are dropped.
   */
  fun addResolvedUrl(url: String, baseUrl: String, urls: MutableList<String>) {
    // Data uris don't need to be downloaded
    if (url.startsWith("data:image")) return

    // Compute the absolute link
    val u: String
    try {
      u = URL(URL(baseUrl), url).toString()
    } catch (exc: MalformedURLException) {
      return
    }

    // Ensure we only pick up HTTP links and not
    // others, eg. mailto, tel, ftp, etc.
    if (!isHttpUrl(u)) return

    if (!urls.contains(u)) urls.add(u)
  }

  private fun addUrl(url: String, urls: MutableList<String>) {
    // Ensure we only pick up HTTP links and not
    // others, eg. mailto, tel, ftp, etc.
    if (!isHttpUrl(url)) return

    if (!urls.contains(url)) urls.add(url)
  }

  /**
   * Downloads a web page to the provided directory.
   *
   * @param url The URL of the web page
   * @param dirPath The directory into which the web page should be downloaded
   * @param useUrlForFilename Whether the name of the saved file should be based on the URL
   */
  fun savePage(url: String, dirPath: String, useUrlForFilename: Boolean): Boolean {
    var fileName = indexFileName
    var baseUrl = url

    // When useUrlForFilename is false, every page is written as index.html in dirPath.
    if (useUrlForFilename) fileName = toFileName(url)

    // Directory URLs get the file name appended
    if (baseUrl.endsWith("/")) baseUrl += fileName

    try {
      // checkNotNull turns a missing response body into IllegalStateException, which the second
      // catch reports as false, the same as a network IOException.
      writeFile(rewriteHtml(checkNotNull(fetchBody(url)), baseUrl), File(dirPath, fileName))
    } catch (err: IOException) {
      err.printStackTrace()
      return false;
    } catch (err: IllegalStateException) {
      err.printStackTrace()
      return false;
    }

    return true;
  }

  /**
   * Converts a URL to a file name in a deterministic manner.
   *
   * @param url The URL to be converted
   * @return The file name
   */
  fun toFileName(url: String): String {
    // Just keep everything after the last slash
    var pos = url.lastIndexOf('/') + 1
    val name = url.substring(pos)

    // Find the bounds of the name without surrounding whitespace
    pos = 0
    var i = name.length - 1
    var found = false

    while (pos <= i) {
      // c is true for whitespace and control characters, i.e. any character with code 32 or below.
      val c = (if (!found) name[pos] else name[i]).code <= ' '.code
      if (!found) {
        if (!c) {
          found = true
        } else {
          pos++
        }
      } else {
        if (!c) {
          break
        }

        i--
      }
    }

    // The loop above only decides whether the name is blank. The kept name still has its spaces,
    // which the pattern below turns into underscores. A URL ending in a slash has an empty name
    // and falls back to the URL's hash code.
    var shortName = name

    // In case it was only whitespace, use a hash
    if (name.subSequence(pos, i + 1).toString().isEmpty()) shortName = url.hashCode().toString()

    // Replace the query with its hash
    if (shortName.contains("?")) {
      // Everything after the first '?' becomes its hash code, e.g. a.png?v=2 becomes a.png
      // followed by the hash of v=2. The hash may begin with '-', which the pattern keeps.
      shortName = shortName.substring(0, shortName.indexOf("?")) + shortName.substring(shortName.indexOf("?") + 1).hashCode()
    }
    // Remove unwanted characters
    shortName = fileNamePattern.matcher(shortName).replaceAll("_")

    // Limit length
    val max = 200
    // The name is cut to at most 200 characters, so URLs that differ only past that point map to
    // the same file.
    shortName = shortName.substring(0, min(max, shortName.length))

    return shortName
  }

  /**
   * Fetches a page from the network.
   *
   * @param url
   *
   * @return The HTML body of the page
   */
  fun fetchBody(url: String): String? {
    val request: Request = Request.Builder()
      .url(url)
      .addHeader("User-Agent", "Mobile")
      .tag(Any::class.java, requestTag)
      .build()

    // execute blocks until the response arrives, so savePage must not be called on the Android
    // main thread.
    val response = client.newCall(request).execute()
    val out = response.body?.string()
    response.body?.close()

    return out
  }

  private fun isHttpUrl(url: String?): Boolean {
    // The prefix check accepts https as well as http.
    return url != null && !url.isEmpty() && url.startsWith("http")
  }

  /**
   * Rewrites any external links and links to resources in local copies.
   *
   * @param html Original HTML
   * @param baseUrl The original URL
   * @return Modified HTML
   */
  private fun rewriteHtml(html: String, baseUrl: String): String {
    val doc = Jsoup.parse(html, baseUrl)
    // Extended mode writes named entities wherever one exists.
    doc.outputSettings().escapeMode(Entities.EscapeMode.extended)

    // Only the first page parsed by this instance sets the title.
    if (title.isEmpty()) {
      title = doc.title()
    }

    if (options.saveFrames) {
      // Frames
      for (el in doc.select("frame[src]")) {
        val url = el.attr("abs:src")
        addUrl(url, frameUrls)

        // Rewrite old URL
        el.attr("src", toFileName(url))
      }

      // iframes
      for (el in doc.select("iframe[src]")) {
        val url = el.attr("abs:src")
        addUrl(url, frameUrls)

        // Rewrite old URL
        el.attr("src", toFileName(url))
      }
    }

    // CSS stylesheets
    if (options.saveStyles) {
      for (el in doc.select("link[href]")) {
        // Both branches rewrite href to the local file name, whatever the rel value.
        val url = el.attr("abs:href")

        // Stylesheets are collected separately from other resources
        if (el.attr("rel") == "stylesheet") {
          stylesheetUrls.add(el.attr("abs:href"))
        } else {
          addUrl(url, resourceUrls)
        }
        // Rewrite old URL
        el.attr("href", toFileName(url))
      }

      // CSS url(...) entries
      val elements: Elements = doc.select("style[type=text/css]")
      for (el in elements) {
        val css = el.data()
        val modifiedCss = rewriteCssUrls(css, baseUrl)
        // Only the first data node receives the rewritten CSS. A style element with no data node
        // is left as it is.
        if (el.dataNodes().size != 0)
          (el.dataNodes()[0] as DataNode).attr("#data", modifiedCss)
      }

      // <input type="image">
      for (el in doc.select("input[type=image]")) {
        val url = el.attr("abs:src")
        addUrl(url, resourceUrls)

        // Rewrite old URL
        el.attr("src", toFileName(url))
      }

      // Elements with a background attribute
      for (el in doc.select("[background]")) {
        val url = el.attr("abs:background")
        addUrl(url, resourceUrls)

        // Rewrite old URL
        el.attr("background", toFileName(url))
      }

      // Inline style="background[-image]:url(...)
      for (el in doc.select("[style]")) {
        val css = el.attr("style")
        val modifiedCss = rewriteCssUrls(css, baseUrl)
        el.attr("style", modifiedCss)
      }
    }

    // Scripts
    if (options.saveScripts) {
      for (el in doc.select("script[src]")) {
        val url = el.attr("abs:src")
        addUrl(url, resourceUrls)

        // Rewrite old URL
        el.attr("src", toFileName(url))
      }
    }

    // Images
    if (options.saveImages) {
      // <img src=... and srcset
      for (el in doc.select("img[src]")) {
        val url = el.attr("abs:src")
        addUrl(url, resourceUrls)

        // Rewrite old URL
        el.attr("src", toFileName(url))

        val attributes: Attributes = el.attributes()
        // srcset is dropped so the browser cannot pick a remote candidate instead of the rewritten
        // src.
        attributes.remove("srcset") // Drop srcset if present
      }

      // <img data-canonical-src=...
      for (el in doc.select("img[data-canonical-src]")) {
        val url = el.attr("abs:data-canonical-src")
        addUrl(url, resourceUrls)

        // Rewrite old URL
        el.attr("data-canonical-src", toFileName(url))

        val attributes: Attributes = el.attributes()
        attributes.remove("srcset") // Drop srcset if present
      }
    }

    // Links
    if (options.absoluteLinks) {
      // Anchors still point at the remote pages, only resolved to their absolute form.
      for (el in doc.select("a[href]")) {
        // Rewrite relative to absolute URLs
        el.attr("href", el.attr("abs:href"))
      }
    }
    return doc.outerHtml()
  }

  fun rewriteCssUrls(inputCss: String, baseUrl: String): String {
    var modifiedCss = inputCss

    //target images
    val pattern = Pattern.compile("url(\\s*\\(\\s*['\"]*\\s*)(.*?)\\s*['\"]*\\s*\\)")
    val matcher = pattern.matcher(inputCss)
    while (matcher.find()) {
      val valsURLini = matcher.group() //url('...') with quote and double quote
      // Group 2 is the address with url(, quotes and surrounding spaces removed, e.g. url(
      // 'img/a.png' ) gives img/a.png.
      var valGroup = valsURLini.replace(pattern.toRegex(), "$2") //string between () and quotes or single
      // Only addresses containing a slash are rewritten, and String.replace swaps every occurrence
      // of that text in the whole CSS, not just this match. Addresses without a slash keep their
      // text but are still collected below.
      if (valGroup.contains("/")) {
        // Point the URL at the local file name
        modifiedCss = modifiedCss.replace(valsURLini.replace(pattern.toRegex(), "$2"), toFileName(valsURLini.replace(pattern.toRegex(), "$2")))
      }
      // Trim whitespace
      var pos = 0
      var length = valGroup.length - 1
      var found = false
      while (pos <= length) {
        val c = (if (!found) valGroup[pos] else valGroup[length]).code <= ' '.code
        if (!found) {
          if (!c) {
            found = true
          } else {
            pos++
          }
        } else {
          if (!c) {
            break
          }
          length--
        }
      }
      valGroup = valGroup.subSequence(pos, length + 1).toString()
      addResolvedUrl(valGroup, baseUrl, resourceUrls)
    }
    //target imports
    val pattern2 = Pattern.compile("@(import\\s*['\"])()([^ '\"]*)")
    val matcher2 = pattern2.matcher(modifiedCss)
    matcher2.reset()
    while (matcher2.find()) {
      val valsURLini = matcher2.group() //@import '...' with quote or double quote
      var valGroup = valsURLini.replace(pattern2.toRegex(), "$3") //address following the import keyword and quote
      if (valGroup.contains("/")) {
        // Point the URL at the local file name
        modifiedCss = modifiedCss.replace(valsURLini.replace(pattern2.toRegex(), "$3"), toFileName(valsURLini.replace(pattern2.toRegex(), "$3")))
      }
      // Trim whitespace
      var pos = 0
      var length = valGroup.length - 1
      var found = false
      while (pos <= length) {
        val c = (if (!found) valGroup[pos] else valGroup[length]).code <= ' '.code
        if (!found) {
          if (!c) {
            found = true
          } else {
            pos++
          }
        } else {
          if (!c) {
            break
          }
          length--
        }
      }
      valGroup = valGroup.subSequence(pos, length + 1).toString()
      // Import targets go to stylesheetUrls, while url(...) values above go to resourceUrls.
      addResolvedUrl(valGroup, baseUrl, stylesheetUrls)
    }
    return modifiedCss
  }

  /**
   * Writes the provided content into a file.
   *
   * @param content The file content
   * @param file The file to write
   */
  @Throws(IOException::class)
  fun writeFile(content: String, file: File) {
    // An existing file is left untouched and nothing is written, yet savePage still returns true,
    // so an older copy is never refreshed.
    if (file.exists()) return
    file.createNewFile()
    FileOutputStream(file).use { stream ->
      // toByteArray encodes the content as UTF-8.
      stream.write(content.toByteArray())
      stream.flush()
    }
  }

  /** Option states  */
  class Options() {
    var absoluteLinks: Boolean = true
    var saveImages: Boolean = true
    var saveFrames: Boolean = true
    var saveStyles: Boolean = true
    var saveScripts: Boolean = true
  }
}
