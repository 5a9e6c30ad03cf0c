package net.dalnenor.siel.index;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests the building of the clustered English name list.
 *
 */
public class EnglishClustersCreatorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes the list to a file, clusters it and returns the rows written.
	 */
	private List<String> cluster(String names) throws Exception {
		// The rule deletes both files after each test.
		File input = folder.newFile();
		File output = folder.newFile();
		FileWriter writer = new FileWriter(input);
		writer.write(names);
		// The writer is closed before process runs, so every name is flushed to the file it reads.
		writer.close();
		new EnglishClustersCreator().process(input.getPath(), output.getPath());
		// readAllLines drops the line endings, so rows are compared without them.
		return Files.readAllLines(output.toPath());
	}

	/**
	 * Each name gets a row of skeleton, cluster word and name, a name ending in y gets one more
	 * without it, and a line of blanks is skipped.
	 */
	@Test
	public void testProcess() throws Exception {
		// The blank line between the names adds no row. Rows keep input order, with both of ooty's
		// rows together.
		assertEquals(Arrays.asList("mMb\tmuMbE\tmumbai", "t\tUt\tooty", "ty\tUty\tooty"),
				cluster("mumbai\n   \nooty\n"));
	}

	/**
	 * A y beside a vowel is kept and the letter after it is written once; a y between two
	 * consonants becomes E.
	 */
	@Test
	public void testRemoveY() throws Exception {
		assertEquals(Arrays.asList("rygd\traygada\traygada", "slht\tsElhet\tsylhet"),
				cluster("raygada\nsylhet\n"));
	}
}
