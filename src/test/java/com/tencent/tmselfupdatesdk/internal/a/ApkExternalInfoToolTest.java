/*
 * Checks ApkExternalInfoTool copying a zip archive's comment from one file into another, using
 * small archives built here with a single three-byte classes.dex entry. The cases are a longer and
 * then a shorter comment, a source with no comment, an empty path, and a file that is not a zip.
 * After the failures, the test checks that neither file is still open.
 */
package com.tencent.tmselfupdatesdk.internal.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApkExternalInfoToolTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  private File zip(String name, String comment) throws IOException {
    File file = new File(dir.getRoot(), name);
    ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
    out.putNextEntry(new ZipEntry("classes.dex"));
    out.write("dex".getBytes());
    out.closeEntry();
    // ZipOutputStream writes the comment into the end record on close; a null comment leaves it
    // empty.
    out.setComment(comment);
    out.close();
    return file;
  }

  private static String commentOf(File file) throws IOException {
    ZipFile zip = new ZipFile(file);
    try {
      // The entry still reads back as three bytes, which shows that rewriting the comment left the
      // archive's entries intact.
      assertEquals(3, zip.getEntry("classes.dex").getSize());
      return zip.getComment();
    } finally {
      zip.close();
    }
  }

  @Test
  public void copiesALongerAndAShorterComment() throws Exception {
    File target = zip("new.apk", "new");
    String longer = zip("old.apk", "channel=abcdefghijklmnopqrstuvwxyz").getPath();
    assertTrue(ApkExternalInfoTool.copyZipComment(longer, target.getPath()));
    assertEquals("channel=abcdefghijklmnopqrstuvwxyz", commentOf(target));

    // The shorter copy goes onto the same target right after the longer one, so the stored comment
    // length must drop from 34 to 3.
    assertTrue(ApkExternalInfoTool.copyZipComment(zip("short.apk", "c=1").getPath(), target.getPath()));
    assertEquals("c=1", commentOf(target));
  }

  @Test
  public void oldZipWithoutCommentLeavesTheNewOneAsItWas() throws Exception {
    File target = zip("new.apk", "new");
    byte[] before = Files.readAllBytes(target.toPath());
    // With no comment in the source, the copy returns false and leaves every byte of the target
    // unchanged.
    assertFalse(ApkExternalInfoTool.copyZipComment(zip("old.apk", null).getPath(), target.getPath()));
    assertArrayEquals(before, Files.readAllBytes(target.toPath()));

    RandomAccessFile file = new RandomAccessFile(zip("plain.apk", null), "r");
    // An archive without a comment reads back as null, not as an empty string.
    assertNull(ApkExternalInfoTool.readZipComment(file));
    file.close();
  }

  @Test
  public void emptyPathOrNoZipThrows() throws Exception {
    File target = zip("new.apk", "new");
    try {
      ApkExternalInfoTool.copyZipComment("", target.getPath());
      fail();
    } catch (Exception expected) {
      assertEquals("Your file path is empty!", expected.getMessage());
    }
    File text = dir.newFile("text.apk");
    // Plain text holds no end-of-central-directory record, so the copy has to fail with an
    // IOException.
    Files.write(text.toPath(), "not a zip archive, only some text".getBytes());
    try {
      ApkExternalInfoTool.copyZipComment(text.getPath(), target.getPath());
      fail();
    } catch (IOException expected) {
    }
    // Listing /proc/self/fd shows the process's open descriptors, which needs a system with /proc
    // such as Linux; neither file may appear among them, so the failure paths must close whatever
    // they opened.
    for (File fd : new File("/proc/self/fd").listFiles()) {
      assertNotEquals(text.getCanonicalPath(), fd.getCanonicalPath());
      assertNotEquals(target.getCanonicalPath(), fd.getCanonicalPath());
    }
  }
}
