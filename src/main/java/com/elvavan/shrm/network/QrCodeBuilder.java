/*
 * Turns text into a black-and-white barcode Bitmap with ZXing. The constructor resolves the format
 * and text once and records whether they are usable. render then encodes that text at the given
 * size and paints one pixel per matrix cell, returning null for rejected input.
 */
package com.elvavan.shrm.network;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public final class QrCodeBuilder {
	private int dimension = Integer.MIN_VALUE;
	private String text = null;
	private String displayText = null;
	private String mode = null;
	private BarcodeFormat format = null;
	private boolean valid = false;

	public QrCodeBuilder(String barcodeText, Bundle bundle, String qrFormat,
			String formatName, int size) {

		dimension = size;

		valid = parseInput(barcodeText, bundle, qrFormat, formatName);
	}

	/**
	 * Returns "UTF-8" as soon as any char exceeds 255, or null otherwise, which leaves the
	 * writer's default charset. For example, "café" (é is 233) gives null, while "€" (8364) gives
	 * UTF-8.
	 */
	private static String detectEncoding(CharSequence qrInput) {

		for (int i = 0; i < qrInput.length(); i++) {
			if (qrInput.charAt(i) > 255)
				return "UTF-8";
		}
		return null;
	}

	private void setPlainText(String barcodeText, Bundle bundle, String qrFormat) {

		// A QR code is built only for this exact qrFormat; any other value leaves text null, so
		// valid becomes false. A null qrFormat throws NullPointerException here.
		if (qrFormat.equals("text/plain; charset=utf-8") && barcodeText != null
				&& barcodeText.length() > 0) {
			text = barcodeText;
			displayText = barcodeText;
			mode = "Text";
		}

	}

	private boolean parseInput(String barcodeText, Bundle bundle, String qrFormat,
			String formatName) {

		format = null;
		if (formatName != null) {
			try {
				format = BarcodeFormat.valueOf(formatName);
			} catch (IllegalArgumentException illegalargumentexception) {

			}
		}

		// An unknown or null formatName leaves format null and falls through to QR_CODE. Any other
		// recognised format accepts non-empty text without checking qrFormat.
		if ((format != null) && (format != BarcodeFormat.QR_CODE)) {
			if (barcodeText != null && barcodeText.length() > 0) {
				text = barcodeText;
				displayText = barcodeText;
				mode = "Text";
			}
		} else {

			format = BarcodeFormat.QR_CODE;
			setPlainText(barcodeText, bundle, qrFormat);

		}

		if (text != null && text.length() > 0)
			return true;
		else
			return false;

	}

	public Bitmap render() throws WriterException {
		Bitmap bitmap = null;
		if (!valid)
			return null;

		String detectedEncoding = detectEncoding(text);
		Map<EncodeHintType, Object> hints = null;
		if (detectedEncoding != null) {
			hints = new EnumMap<EncodeHintType, Object>(
					EncodeHintType.class);
			hints.put(EncodeHintType.CHARACTER_SET, detectedEncoding);
		}

		BitMatrix result = new MultiFormatWriter().encode(
				text, format,
				dimension, dimension, hints);

		final int width = result.getWidth();
		final int height = result.getHeight();

		// Pixels are laid out row by row: cell (x, y) lands at y * width + x, so in a 3-wide
		// matrix, (1, 2) is index 7, which matches the stride passed to setPixels.
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				pixels[offset + x] = result.get(x, y) ? Color.BLACK
						: Color.WHITE;
			}
		}

		bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

		return bitmap;
	}
}
