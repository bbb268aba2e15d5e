/*
 * Converts lock patterns between lists of LockPatternView.Cell, compact strings and SHA-1 hex
 * hashes, and builds random patterns on the 3 by 3 grid. Each cell is encoded as the index row * 3
 * + column, from 0 to 8. patternToString and stringToPattern invert each other over that encoding,
 * hashPattern hashes the string form, and generatePattern walks outward from its last point to
 * pick nearby unused cells.
 */
package com.ln.lockapp.theapplock.locksystem.lockpattern.widget;

import android.util.Log;

import com.ln.lockapp.theapplock.locksystem.lockpattern.collect.Lists;
import com.ln.lockapp.theapplock.locksystem.lockpattern.utils.Randoms;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PatternUtils {

    private static final String TAG = PatternUtils.class.getName();

    private PatternUtils() {}

    public static String patternToString(List pattern)
    {
        // A null pattern yields the empty string, which hashPattern then hashes exactly like an
        // empty pattern.
        if (pattern == null) {
            return "";
        }

        final int patternSize = pattern.size();

        byte[] res = new byte[patternSize];
        for (int i = 0; i < patternSize; i++) {
            LockPatternView.Cell cell = (LockPatternView.Cell) pattern.get(i);
            // Example: row 1, column 2 gives 2 + 1 * 3 = 5; indexes 0 to 8 are single bytes in
            // UTF-8, so each cell becomes exactly one char.
            res[i] = (byte) (cell.column + cell.row * 3);
        }
        try {
            return new String(res, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Should never happen. Every implementation must provide UTF-8 charset.
        }
        return "";
    }

    public static ArrayList generatePattern(int length)
    {
        // Lengths must be 1 to 9 because the contains checks below never let a cell repeat and the
        // grid has nine cells.
        if (length <= 0 || length > 9) {
            throw new IndexOutOfBoundsException("`size` must be in range [1, `LockPatternView.MATRIX_SIZE`]");
        }

        List<Integer> points = Lists.newArrayList();
        int nextPoint = Randoms.randomInt(9);
        points.add(nextPoint); // choose first point randomly

        // Each pass appends one unused cell found by searching square rings of growing radius
        // around the last added point, so nearer free cells are chosen before farther ones.
        while (points.size() < length) {
            Log.d(TAG, " >> lastId = " + nextPoint);

            // the grid is 3 x 3
            int y = nextPoint / 3;
            int x = nextPoint % 3;

            final int y1 = y;
            final int y2 = (3 - y);
            final int x1 = x;
            final int x2 = (3 - x);

            // Largest distance from the point to the grid's far edges, used as the outermost ring
            // radius; for index 4 (row 1, column 1) this is max(1, 2, 1, 2) = 2.
            final int max = Math.max(Math.max(y1, y2), Math.max(x1, x2));

            for (int i = 1; i <= max; i++) { // iterate over max radius of square

                int minY = y - i;
                int minX = x - i;
                int maxY = y + i;
                int maxX = x + i;

                // The four sides of the ring are tried in a random order so the walk has no fixed
                // direction preference; iX stays -1 until a side offers an unused cell.
                int[] directions = Randoms.randomOrder(4);
                int iX = -1;

                for (int d : directions) {
                    iX = -1;

                    switch (d) {
                        // Top side: row minY with columns clamped to the grid, skipped when the
                        // ring reaches above row 0.
                        case 0:
                            if (minY >= 0) {
                                for (int tmpId : Randoms.randomRange(
                                        Math.max(0, minX),
                                        Math.min(3, maxX + 1)
                                )) {
                                    tmpId += (minY * 3);

                                    if (!points.contains(tmpId)) {
                                        iX = tmpId;
                                        break;
                                    }
                                }
                            }
                            break;

                        // Right side: column maxX on the rows below the top side, skipped when the
                        // ring reaches past column 2.
                        case 1:
                            if (maxX < 3) {
                                for (int tmpId : Randoms.randomRange(
                                        Math.max(0, minY + 1),
                                        Math.min(3, maxY + 1)
                                )) {
                                    tmpId *= 3;
                                    tmpId += maxX;

                                    if (!points.contains(tmpId)) {
                                        iX = tmpId;
                                        break;
                                    }
                                }
                            }
                            break;

                        // Bottom side: row maxY with columns clamped to the grid, skipped when the
                        // ring reaches past row 2.
                        case 2:
                            if (maxY < 3) {
                                for (int tmpId : Randoms.randomRange(
                                        Math.max(0, minX),
                                        Math.min(3, maxX)
                                )) {
                                    tmpId += (maxY * 3);

                                    if (!points.contains(tmpId)) {
                                        iX = tmpId;
                                        break;
                                    }
                                }
                            }
                            break;

                        // Left side: column minX on the rows below the top side, skipped when the
                        // ring reaches left of column 0.
                        case 3:
                            if (minX >= 0) {
                                for (int tmpId : Randoms.randomRange(
                                        Math.max(0, minY + 1),
                                        Math.min(3, maxY)
                                )) {
                                    tmpId *= 3;
                                    tmpId += minX;

                                    if (!points.contains(tmpId)) {
                                        iX = tmpId;
                                        break;
                                    }
                                }
                            }
                            break;
                    }

                    if (iX >= 0) {
                        break;
                    }
                }

                // A hit ends this ring search and makes the new cell the centre for the next pass;
                // with no hit the next larger ring is tried.
                if (iX >= 0) {
                    nextPoint = iX;
                    points.add(nextPoint);
                    break;
                }
            }
        }

        // Indexes are turned into cells only at the end, through LockPatternView.Cell.of.
        ArrayList<LockPatternView.Cell> cells = Lists.newArrayList();
        for (Integer point : points) {
            cells.add(LockPatternView.Cell.of(point));
        }
        return cells;
    }

    /**
     * The string must not be null, since getBytes is called on it unchecked.
     */
    public static List stringToPattern(String string)
    {
        List<LockPatternView.Cell> result = Lists.newArrayList();

        final byte[] bytes;
        try {
            bytes = string.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset yields an empty list rather than an exception.
            return result;
        }

        // Inverse of patternToString: each byte splits back into row b / 3 and column b % 3, so
        // byte 5 becomes row 1, column 2.
        for (byte b : bytes) {
            result.add(LockPatternView.Cell.of(b / 3, b % 3));
        }
        return result;
    }

    public static String hashPattern(List pattern)
    {
        String hash = "";
        try {
            // Hashes the UTF-8 bytes of patternToString, so any change to that encoding changes
            // every hash.
            MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
            mDigest.update(patternToString(pattern).getBytes("UTF-8"));
            byte[] digest = mDigest.digest();
            BigInteger bigInt = new BigInteger(1, digest);
            // The digest is read as a positive BigInteger and zero-padded to two hex digits per
            // byte, 40 for SHA-1, so leading zero bytes still appear in the text.
            hash = String.format((Locale)null, "%0" + (digest.length << 1) + "x", bigInt).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            // Either failure returns the empty string instead of throwing.
            return hash;
        } catch (UnsupportedEncodingException e) {
            return hash;
        }
        return hash;
    }
}
