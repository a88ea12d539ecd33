/*
 * Turns text into a QR code bit matrix. encode checks its arguments and takes error correction and
 * margin from the hints, defaulting to L and 4 modules. zxing's Encoder then builds the module
 * grid, and renderMatrix scales that grid into a centred BitMatrix at least as large as requested,
 * with every module drawn as an equal square block.
 */
package seeg.mimo.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

public final class QrCodeWriter implements Writer {

    private static final int QUIET_ZONE_SIZE = 4;

    private static BitMatrix renderMatrix(QRCode code, int minW, int minH, int margin) {
        ByteMatrix input = code.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        } else {
            int inputWidth = input.getWidth();
            int inputHeight = input.getHeight();
            int qrWidth = inputWidth + margin * 2;
            int qrHeight = inputHeight + margin * 2;
            // Requesting 0, or anything below the code plus margin, gives an output of exactly
            // that size at one pixel per module.
            int outputWidth = Math.max(minW, qrWidth);
            int outputHeight = Math.max(minH, qrHeight);
            // The scale is the largest whole factor that fits in both directions: for a 21-module
            // code, margin 4 and 200x200 requested, qrWidth is 29, multiple is 200/29 = 6 and
            // leftPadding is (200 - 126) / 2 = 37.
            int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
            // Padding is measured from the bare code, so the quiet zone is part of the padding and
            // any leftover pixels widen it.
            int leftPadding = (outputWidth - inputWidth * multiple) / 2;
            int topPadding = (outputHeight - inputHeight * multiple) / 2;
            BitMatrix output = new BitMatrix(outputWidth, outputHeight);
            int inputY = 0;

            for(int outputY = topPadding; inputY < inputHeight; outputY += multiple) {
                int inputX = 0;

                for(int outputX = leftPadding; inputX < inputWidth; outputX += multiple) {
                    if (input.get(inputX, inputY) == 1) {
                        output.setRegion(outputX, outputY, multiple, multiple);
                    }

                    ++inputX;
                }

                ++inputY;
            }

            return output;
        }
    }

    /**
     * Encodes with no hints: error correction L and a margin of 4 modules.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        } else if (width >= 0 && height >= 0) {

            ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
            int margin = QUIET_ZONE_SIZE;
            if (hints != null) {

                ErrorCorrectionLevel requestedECLevel = (ErrorCorrectionLevel)hints.get(EncodeHintType.ERROR_CORRECTION);

                if (requestedECLevel != null) {
                    errorCorrectionLevel = requestedECLevel;
                }

                Integer matrixMargin = (Integer)hints.get(EncodeHintType.MARGIN);
                if (matrixMargin != null) {
                    margin = matrixMargin;
                }

            }

            // The whole hints map also goes to Encoder.encode, so the other hints it reads still
            // apply.
            QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
            return renderMatrix(code, width, height, margin);

        } else {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }
    }
}
