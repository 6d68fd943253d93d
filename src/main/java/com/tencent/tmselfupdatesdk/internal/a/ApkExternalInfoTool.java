/*
 * Copies the archive comment of one zip file onto another in place. readZipComment scans back for
 * the end-of-central-directory signature, then reads the two-byte comment length at offset 20 of
 * that record and the comment that follows it. copyZipComment reads both comments, overwrites the
 * new file's length field and comment with the old ones, and sets the new file's length to fit.
 */
package com.tencent.tmselfupdatesdk.internal.a;

import android.text.TextUtils;

import com.tencent.tmassistantbase.util.TMLog;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

public final class ApkExternalInfoTool
{
  private static final b EOCD_SIGNATURE = new b(101010256L);
  private static final c SHORT_MARKER = new c(38650);

  // Scans backwards from the end of the archive for the end-of-central-directory
  // record and returns its comment, or null when the comment is empty.
  public static byte[] readZipComment(RandomAccessFile file)
    throws IOException
  {
    boolean found = true;
    // 22 is the size of an end record with no comment, so the scan starts where the record lies
    // when the comment is empty. A longer comment pushes the record earlier, and the loop walks
    // back to it.
    long position = file.length() - 22L;
    file.seek(position);
    byte[] signature = EOCD_SIGNATURE.a();
    int read = file.read();
    while (true)
    {
      if (read == -1)
      {
        found = false;
        break;
      }
      // Short-circuiting reads later bytes only while earlier ones match. On a mismatch the loop
      // seeks one byte before the candidate start, so the extra reads do not shift the scan.
      if ((read == signature[0]) && (file.read() == signature[1]) && (file.read() == signature[2]) && (file.read() == signature[3]))
        break;
      position -= 1L;
      file.seek(position);
      read = file.read();
    }
    if (!found)
    {
      TMLog.e("ApkExternalInfoTool", "archive is not a ZIP archive");
      throw new ZipException("archive is not a ZIP archive");
    }
    file.seek(position + 20L);
    byte[] lengthBytes = new byte[2];
    file.readFully(lengthBytes);
    int commentLength = new c(lengthBytes).b();
    byte[] comment;
    // An empty comment yields null, not an empty array. copyZipComment treats a null old comment
    // as nothing to copy and a null new comment as length 0.
    if (commentLength == 0)
    {
      comment = null;
    }
    else
    {
      comment = new byte[commentLength];
      file.read(comment);
    }
    return comment;
  }

  // Writes the zip comment of the old archive into the new archive.
  public static boolean copyZipComment(String oldFilePath, String newFilePath)
    throws Exception
  {
    boolean result = false;
    TMLog.i("ApkExternalInfoTool", "enter");
    if (TextUtils.isEmpty(oldFilePath) || TextUtils.isEmpty(newFilePath))
    {
      TMLog.i("ApkExternalInfoTool", "TextUtils.isEmpty(oldFilePath) || TextUtils.isEmpty(newFilePath)");
      TMLog.i("ApkExternalInfoTool", "exit");
      throw new Exception("Your file path is empty!");
    }
    TMLog.i("ApkExternalInfoTool", "oldFilePath =" + oldFilePath + "; newFilePath = " + newFilePath);
    RandomAccessFile oldFile = new RandomAccessFile(oldFilePath, "r");
    // Mode "rw" creates a missing new file, which the zero-length check below then rejects with an
    // exception.
    RandomAccessFile newFile = new RandomAccessFile(newFilePath, "rw");
    if ((oldFile.length() == 0L) || (newFile.length() == 0L))
    {
      oldFile.close();
      newFile.close();
      throw new Exception("Your file length is zero !!");
    }
    byte[] oldComment;
    byte[] newComment;
    try
    {
      oldComment = readZipComment(oldFile);
      newComment = readZipComment(newFile);
    }
    catch (IOException e)
    {
      oldFile.close();
      newFile.close();
      throw e;
    }
    if (oldComment != null)
    {
      int oldCommentLength = oldComment.length;
      int newCommentLength = 0;
      if (newComment != null)
        newCommentLength = newComment.length;
      // Example: a 1000-byte new file with a 10-byte comment and a 4-byte old comment gives 1000 -
      // 10 + 4 = 994. The seek below lands on the length field at 1000 - 2 - 10 = 988, and the
      // writes end at 994. setLength then drops the 6 leftover bytes, or extends the file when the
      // old comment is longer.
      long newArchiveFileLength = newFile.length() - newCommentLength + oldCommentLength;
      TMLog.i("ApkExternalInfoTool",
          "oldCommentLength = " + oldCommentLength + ", newCommentLength = " + newCommentLength + ", oldArchiveFileLength = "
          + oldFile.length() + ", newArchiveFileLength = " + newArchiveFileLength);
      newFile.seek(newFile.length() - 2L - newCommentLength);
      newFile.write(new c(oldCommentLength).a());
      newFile.write(oldComment);
      newFile.setLength(newArchiveFileLength);
      oldFile.close();
      newFile.close();
      TMLog.i("ApkExternalInfoTool", "exit");
      result = true;
    }
    else
    {
      // Without an old comment the new file is left untouched and false is returned.
      TMLog.w("ApkExternalInfoTool", "old comment is null");
      oldFile.close();
      newFile.close();
    }
    return result;
  }
}
