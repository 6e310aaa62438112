/*
 * Checks that every field of each R nested class matches an entry in the resource table that aapt
 * dumps after packaging the app's manifest and resources.
 */
package ru.ixtania.mobile.zimaleto5291;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public final class RTest {
  @Test
  public void eachIdNamesItsResourceInTheTable() throws Exception {
    // Dots become underscores, as in R field names, and stderr is merged so aapt errors appear in
    // the failure message.
    String table = new String(new ProcessBuilder("sh", "-c",
        "aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -F target/app.ap_"
            + " && aapt dump resources target/app.ap_").redirectErrorStream(true).start()
        .getInputStream().readAllBytes()).replace('.', '_');
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // Eight lowercase hex digits, so id 2130771968 prints as 0x7f010000.
        String entry = String.format("0x%08x %s:%s/%s:", field.getInt(null),
            BuildConfig.APPLICATION_ID, type.getSimpleName(), field.getName()).replace('.', '_');
        assertTrue(entry + "\n" + table, table.contains(entry));
      }
    }
  }
}
