/*
 * Tests for Main.main: each one writes results folders into a temporary directory, runs main with
 * that directory, an output file and a choice, and checks the report text read back from that
 * file. Choice "0" reports one folder, "-1" each folder in its own block and "-2" everything in a
 * single block. Further tests cover a wrong argument count, reading stopping at an unrecognised
 * line, and a second run appending to the report.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	/**
	 * The opening banner of each folder block; its closing copy drops the leading '/', so
	 * splitting the report on HEADER yields one piece per folder.
	 */
	static final String HEADER = "/**********************************************";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	// A correct instance: token 5 is c, token 6 in2, token 9 the c score, token 11 the in2 score.
	static String line(int c, int in2, String score_c, String score_in2){
		// For example, line(12, 8, "2.0", "0.0") gives "g 0 0 0 0 12 8 0 0 2.0 0 0.0 0".
		return "g 0 0 0 0 " + c + " " + in2 + " 0 0 " + score_c + " 0 " + score_in2 + " 0\n";
	}

	String run(String choice, String... files) throws Exception {
		// Arguments alternate file name and content; an odd count fails on files[i + 1].
		for(int i = 0; i < files.length; i += 2){
			Files.writeString(new File(tmp.getRoot(), files[i]).toPath(), files[i + 1]);
		}
		File out = new File(tmp.getRoot(), "analyze.txt");
		Main.main(new String[]{tmp.getRoot().getPath() + "/", out.getPath(), choice});
		return Files.readString(out.toPath());
	}

	// The eight "a / b / c / d / e / f" bucket lines of a block, in order.
	static String buckets(String block){
		// Only rows of six numbers joined by " / " match, and joining them with "|" lets one
		// assertEquals check every row in order.
		return block.lines().filter(l -> l.matches("\\d+( / \\d+){5}")).collect(Collectors.joining("|"));
	}

	@Test
	public void oneFolder() throws Exception {
		String out = run("0", "graphs-100-200", line(12, 8, "2.0", "0.0") + line(40, 22, "-1.0", "5.0") + "x 1\n");

		assertTrue(out.startsWith(HEADER + "graphs-100-200" + HEADER.substring(1) + "/\n"));
		// The "x 1" line counts as looked but incorrect, giving 3 looked, 2 correct and 1
		// incorrect.
		assertTrue(out.contains("Number of looked instances : 3 on a total of 271 instances (2 correct, 1 incorrect)"));
		assertTrue(out.contains("solved_c : 1, solved_in2 : 2\nonly_c : 0, only_in2 : 1 and both : 1\n"));
		assertTrue(out.contains("solved_c  : 1, solved_in2  : 1\nonly_c : 1, only_in2 : 1 and both : 0\n"));
		assertEquals("0 / 1 / 1 / 1 / 1 / 1|0 / 1 / 1 / 1 / 1 / 2|1 / 1 / 1 / 1 / 1 / 1|1 / 1 / 1 / 2 / 2 / 2"
				+ "|0 / 1 / 1 / 1 / 1 / 1|0 / 0 / 0 / 0 / 0 / 1|1 / 1 / 1 / 1 / 1 / 1|0 / 0 / 0 / 1 / 1 / 1", buckets(out));
	}

	@Test
	public void eachFolderInTurn() throws Exception {
		String out = run("-1", "red-graphs-100-200", line(5, 5, "1.0", "1.0"));

		String[] blocks = out.split(Pattern.quote(HEADER));
		// blocks[0] is the text before the first banner, so folder i is blocks[i + 1].
		assertEquals(11, blocks.length);
		for(int i = 0; i < 10; i++){
			String block = blocks[i + 1];
			assertTrue(block.startsWith(Main.name_folders[i] + "*"));
			// Only the folder written above, expected at index 5, holds an instance.
			int looked = i == 5 ? 1 : 0;
			assertTrue(block.contains("Number of looked instances : " + looked + " on a total of " + Main.number_folders[i]
					+ " instances (" + looked + " correct, 0 incorrect)"));
		}
	}

	@Test
	public void allFoldersTogether() throws Exception {
		String out = run("-2", "graphs-100-200", line(12, 12, "1.0", "-1.0"),
				"red-graphs-500-600", "x 1\n" + line(12, 12, "0.0", "-1.0"));

		// With "-2" no banner is printed, and 630158 is the total over all folders.
		assertFalse(out.contains(HEADER));
		assertTrue(out.startsWith("Number of looked instances : 3 on a total of 630158 instances (2 correct, 1 incorrect)"));
		assertTrue(out.contains("solved_c : 2, solved_in2 : 0\nonly_c : 2, only_in2 : 0 and both : 0\n"));
		assertTrue(out.contains("solved_c  : 1, solved_in2  : 0\n"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void wrongNumberOfArguments(){
		Main.main(new String[]{"results/", "analyze.txt"});
	}

	// The rules the jobs rest on.

	@Test
	public void unrecognisedLineStopsReading() throws Exception {
		// Reading stops at the unrecognised line, so the valid instance after it is never counted.
		String out = run("0", "graphs-100-200", "x 1\n\n" + line(12, 12, "1.0", "1.0"));

		assertTrue(out.contains("Number of looked instances : 1 on a total of 271 instances (0 correct, 1 incorrect)"));
		assertTrue(out.contains("solved_c : 0, solved_in2 : 0\n"));
	}

	@Test
	public void secondRunAppends() throws Exception {
		String first = run("0", "graphs-100-200", "x 1\n");
		// No files are written here, so the folder from the first run is read again and its report
		// is appended to the existing output.
		String both = run("0");

		assertEquals(first + first, both);
	}
}
