/*
 * Tests CreateConfig.main by writing two small data files into a temporary folder, running main on
 * both with a "-S_v2" argument, and checking the ".config" file written next to the first input. A
 * second test checks only that a nonexistent input path raises no exception.
 */
package createconfig;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests for {@link CreateConfig}.
 */
public class CreateConfigTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesConfigForAllFiles() throws Exception {
        File first = folder.newFile("a.txt");
        File second = folder.newFile("b.txt");
        Files.write(first.toPath(), Arrays.asList("1 10 temp", "2 11 door"));
        // The blank line ends reading, so "ignored" must not appear among the sensor labels
        // checked below.
        Files.write(second.toPath(), Arrays.asList("3 12 light", "", "4 13 ignored"));

        CreateConfig.main(new String[]{first.getPath(), second.getPath(), "-S_v2"});

        List<String> lines = Files.readAllLines(new File(first.getPath() + ".config").toPath());
        assertEquals(7, lines.size());
        assertEquals("sensor", lines.get(0).substring(0, 6));
        // Compared as sets because the test does not fix label order; substring(7) skips "sensor
        // ".
        assertEquals(new HashSet<String>(Arrays.asList("temp", "door", "light")),
                new HashSet<String>(Arrays.asList(lines.get(0).substring(7).split(" "))));
        assertEquals("weight 0", lines.get(1));
        assertEquals("data " + first.getPath() + " " + second.getPath() + " ", lines.get(2));
        assertEquals("mode 0", lines.get(3));
        assertEquals("numiterations -1", lines.get(4));
        assertEquals("ignoreother", lines.get(5));
        // Expected model name is the first input path plus the text following "-S".
        assertEquals("model " + first.getPath() + "_v2", lines.get(6));
    }

    @Test
    public void missingFileDoesNotThrow() {
        // Passes only if main returns without throwing.
        CreateConfig.main(new String[]{new File(folder.getRoot(), "missing.txt").getPath()});
    }
}
