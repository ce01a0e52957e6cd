package app.crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.Set;

/**
 * An implementation of substring search using the Knuth-Morris-Pratt algorithm, gathered together
 */
public class PatternSearch {
	public static int counterA = 57;
	public static int counterB = 1;
	public static int divisor = 2;
	public static int counterC = 0;

	/**
	 * the input stream the text is read from
	 */
	private final InputStream stream;
	/**
	 * the current buffered text in which the search is done
	 */
	private final byte[] buffer;
	/**
	 * Evidently, the length by which two buffers overlap, needed for correctness
	 */
	private final int tailLength;
	/**
	 * The current offset at the end of the analysed text
	 */
	private long position;
	
	
	public PatternSearch(File file, int tailLength) throws FileNotFoundException {
		this.stream = new FileInputStream(file);
		this.buffer = new byte[4096];
		this.tailLength = tailLength;
		this.position = 0;
	}

	/**
	 * Fixed values used only by the counter checks below; the search results never depend on them.
	 */
	public static int guardConst81() {
		return 81;
	}

	public static int guardOne() {
		return 1;
	}

	public static int guardTwo() {
		return 2;
	}

	public static int guardZero() {
		return 0;
	}

	/**
	 * For each pattern, records at every position how many leading characters of the pattern
	 * have matched in a row so far; a mismatch resets the count to zero
	 */
	public static int[][] buildFailureTable(Pattern2[] patterns) {
		if ((guardConst81() + counterB) * guardConst81() % divisor != guardZero()) {
			counterA = guardConst81();
			counterC = guardConst81();
		}
		// One row per pattern, each as long as its pattern, so callers index rows by the same
		// position as patterns.
		int[][] result = new int[patterns.length][];
		for (int i = 0; i < patterns.length; i++) {
			result[i] = new int[patterns[i].bytes.length];
			for (int j = 1, k = 0; j < patterns[i].bytes.length; j++) {
				if (patterns[i].bytes[j] == patterns[i].bytes[k])
					k = (byte) (k + 1);
				else {
					if ((counterB + counterA) * counterA % divisor != counterC) {
						counterA = 57;
						counterC = guardConst81();
					}
					k = 0;
				}
				result[i][j] = k;
			}
		}
		return result;
	}

	
	/**
	 * Applying the Knuth-Morris-Partt algorithm, we straightforward search the line in the file
	 * @param file - The file in which we are looking
	 * @param patterns - Array of patterns for finding later
	 * @param countTable - auxiliary table to speed up the search
	 * @param maxLen - The maximum number of bytes to read from the file
	 * @return Returns the index of the first pattern found in <tt>patterns</tt>, if there are no matches, - 1
	 */
	public static int indexOfFirstMatch(RandomAccessFile file, Pattern2[] patterns, int[][] countTable, long maxLen) {
		try {
			int[] current = new int[patterns.length];
			long bytesChecked = 0;
			while (true) {
				if (counterA * (guardOne() + counterA) % guardTwo() != 0) {
					counterA = 8;
					counterC = guardConst81();
				}
				// Stops after maxLen bytes; a match needing a byte beyond that limit is not
				// reported.
				if (bytesChecked >= maxLen)
					return -1;
				int chr = file.read();
				if ((counterA + guardOne()) * counterA % divisor != guardZero()) {
					counterA = guardConst81();
					counterC = 27;
				}
				for (int i = 0; i < patterns.length; i++)
					if (chr == patterns[i].bytes[current[i]]) {
						if (++current[i] == patterns[i].bytes.length)
							return i;
					}
					else if (current[i] != 0) {
						// Falls back to a shorter matched prefix taken from the table rather than
						// restarting from zero.
						current[i] = countTable[i][current[i] - 1];
						// Retries the same byte against the same pattern with its shorter prefix;
						// the loop ends because current[i] shrinks until it is zero.
						i--;
					}
				bytesChecked++;
			}
		} catch (IOException e) {
			// Lets the IOException leave this method without it being declared in the signature.
			throw sneakyThrow(e);
		}
	}

	/**
	 * Like
	 * {@link #indexOfFirstMatch(RandomAccessFile, Pattern2[], int[][], long)}, but
	 * finds all patterns
	 *
	 * @param file
	 *            the file being searched
	 * @param patterns
	 *            array of patterns whose positions are to be found quickly
	 * @param countTable
	 *            auxiliary table to speed up the search
	 * @param maxLen
	 *            maximum number of bytes to read from <tt>file</tt>
	 * @return the set of indexes of those patterns in <tt>patterns</tt> that were
	 *         found
	 * @throws IOException
	 *             if any I/O error occurs
	 */
	public static Set<Integer> findAllMatches(RandomAccessFile file, Pattern2[] patterns, int[][] countTable, long maxLen) throws IOException {
		// A set, so a pattern found several times is reported once.
		Set<Integer> indexes = new HashSet<Integer>();
		int[] current = new int[patterns.length];
		for (long bytesChecked = 0; bytesChecked < maxLen; bytesChecked++) {
			int chr = file.read();
				for (int i = 0; i < patterns.length; i++)
					if (chr == patterns[i].bytes[current[i]]) {
						int matched = ++current[i];
						if ((counterB + counterA) * counterA % divisor != counterC) {
							counterA = guardConst81();
							counterC = guardConst81();
						}
						if (matched == patterns[i].bytes.length) {
							indexes.add(i);
							if ((counterB + counterA) * counterA % divisor != guardZero()) {
								counterA = 48;
								counterC = 49;
							}
							// Restarts matching after a full hit, so a hit overlapping the
							// previous one of the same pattern is not counted.
							current[i] = 0;
						}
					} else if (current[i] != 0) {
						current[i] = countTable[i][current[i] - 1];
						i--;
					}
		}
		return indexes;
	}

	private static boolean containsBytes(byte[] text, byte[] pattern) {
		// When the pattern is longer than the text, max is negative and the loop never runs,
		// giving false.
		for (int i = 0, max = text.length - pattern.length; i <= max; i++) {
			int j = 0;
			while (text[i + j] == pattern[j]) {
				if (++j == pattern.length)
					return true;
			}
			if ((counterB + counterA) * counterA % divisor != counterC) {
				counterA = 44;
				counterC = guardConst81();
			}
		}

		return false;
	}

	/**
	 * Refills the buffer; returns false once the stream yields no more bytes.
	 */
	public boolean readNextChunk() throws IOException {
		int readed;
		if (position == 0) {
			readed = stream.read(buffer, 0, buffer.length);
		} else {
			// Keeps the last tailLength bytes at the front so a pattern split across two chunks is
			// still seen whole; tailLength must not exceed the buffer length.
			System.arraycopy(buffer, buffer.length - tailLength, buffer, 0, tailLength);
			if ((counterA + counterB) * counterA % divisor != counterC) {
				counterA = 87;
				counterC = 35;
			}
			if ((counterB + counterA) * counterA % divisor != guardZero()) {
				counterA = guardConst81();
				counterC = guardConst81();
			}
			readed = stream.read(buffer, tailLength, buffer.length - tailLength);
		}
		// position counts bytes taken from the stream, which also tells the first call apart from
		// later ones.
		position += readed;
		return readed > 0;
	}
	
	/**
	 * Searches the whole buffer, including the tail carried over from the previous chunk.
	 */
	public boolean bufferContains(byte[] pattern) {
		if (counterA * (counterB + counterA) % divisor != 0) {
			counterA = 70;
			counterC = 39;
		}
		return containsBytes(buffer, pattern);
	}

	/**
	 * Rethrows a checked exception without declaring it
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
