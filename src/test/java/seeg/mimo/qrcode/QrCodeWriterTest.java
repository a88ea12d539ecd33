/*
 * Checks that QrCodeWriter turns text into a matrix of the requested pixel size with the three
 * corner finder patterns, that the error-correction and margin hints change the output, and that
 * empty text, a non-QR format or a negative size throw IllegalArgumentException.
 */
package seeg.mimo.qrcode;

import static com.google.zxing.BarcodeFormat.QR_CODE;
import static org.junit.Assert.*;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Collections;

import org.junit.Test;

public class QrCodeWriterTest {
    private final QrCodeWriter writer = new QrCodeWriter();

    @Test
    public void encodesWithFinderPatternsAndHints() throws Exception {
        // 21 modules plus a margin of 4 on each side: 3 px per module, starting at 18.
        BitMatrix m = writer.encode("text", QR_CODE, 100, 100);
        assertEquals("100x100", m.getWidth() + "x" + m.getHeight());
        // Top-left, top-right and bottom-left finder corners; the top-right one starts at module
        // 14 of 21, so at 18 + 14 * 3 = 60 px.
        for (int[] c : new int[][]{{18, 18}, {60, 18}, {18, 60}}) {
            // The pixel diagonally before each corner lies in the white quiet zone.
            assertFalse(m.get(c[0] - 1, c[1] - 1));
            // Offsets 0, 3 and 6 px hit modules 0, 1 and 2 of the finder: its dark outer ring, its
            // white ring and its dark centre.
            assertTrue(m.get(c[0], c[1]) && !m.get(c[0] + 3, c[1] + 3) && m.get(c[0] + 6, c[1] + 6));
        }
        // Level H adds more error-correction codewords, so the data modules, and with them the
        // matrix, differ from the default level.
        assertNotEquals(m, writer.encode("text", QR_CODE, 100, 100,
                Collections.singletonMap(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H)));
        BitMatrix bare = writer.encode("text", QR_CODE, 100, 100, Collections.singletonMap(EncodeHintType.MARGIN, 0));
        // With no margin, 21 modules fit 100 px at 4 px each (84 px), centred as (100 - 84) / 2 =
        // 8, so pixel 8 is the first dark module and pixel 7 is padding.
        assertTrue(bare.get(8, 8) && !bare.get(7, 7));
    }

    @Test
    public void rejectsBadInput() {
        // Each line breaks one precondition: empty contents, a format other than QR_CODE, and a
        // negative width.
        assertThrows(IllegalArgumentException.class, () -> writer.encode("", QR_CODE, 9, 9));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("a", BarcodeFormat.EAN_13, 9, 9));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("a", QR_CODE, -1, 9));
    }
}
