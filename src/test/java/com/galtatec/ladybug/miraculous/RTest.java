/*
 * Checks that the committed R.java matches the one aapt generates from the manifest and resources.
 */
package com.galtatec.ladybug.miraculous;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    private static String code(String file) throws Exception {
        // Strips block comments, whitespace and semicolons, so "int x = 1;" becomes "intx=1" and
        // only tokens are compared.
        return Files.readString(Path.of(file)).replaceAll("(?s)/\\*.*?\\*/|[\\s;]", "");
    }

    @Test
    public void aaptGivesTheIdsOfR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", "target/res.apk", "-J", "target").inheritIO().start();
        // A nonzero aapt exit fails here, before target/R.java is read.
        assertEquals(0, aapt.waitFor());
        assertEquals(code("src/main/java/com/galtatec/ladybug/miraculous/R.java"), code("target/R.java"));
    }
}
