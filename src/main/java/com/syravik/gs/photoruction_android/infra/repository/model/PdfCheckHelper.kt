package com.syravik.gs.photoruction_android.infra.repository.model

object PdfCheckHelper {

    /**
     * 指定されたバイナリデータがPDF形式かを判定します。
     *
     * 先頭が "%PDF-" であることを確認した上で、以下のいずれかに一致する場合にPDFと判定します。
     * ・"%PDF-1.3" で始まり、最後の7バイトが "%%EOF \n" であるか
     * ・"%PDF-1.4" で始まり、最後の6バイトが "%%EOF\n" であるか
     * ・"%PDF-1." で始まり、最後の5バイトが "%%EOF" であるか
     *
     * @param data バイナリデータ
     * @return PDF形式の場合 true、それ以外 false
     */
    fun checkPdf(data: ByteArray?): Boolean {
        // Eight bytes covers header indices 0..7 and keeps every tail index valid: at size 8,
        // data.size - 7 is 1.
        if (data == null || data.size < 8) return false
        // The file must begin exactly with "%PDF-"; leading whitespace or other bytes fail.
        if (!checkValue(data[0], '%'.code) ||
            !checkValue(data[1], 'P'.code) ||
            !checkValue(data[2], 'D'.code) ||
            !checkValue(data[3], 'F'.code) ||
            !checkValue(data[4], '-'.code)
        ) return false

        // "%PDF-1.3" かつ末尾が "%%EOF \n" の判定
        return if (checkValue(data[5], '1'.code) &&
            checkValue(data[6], '.'.code) &&
            checkValue(data[7], '3'.code) &&
            checkValue(data[data.size - 7], '%'.code) &&
            checkValue(data[data.size - 6], '%'.code) &&
            checkValue(data[data.size - 5], 'E'.code) &&
            checkValue(data[data.size - 4], 'O'.code) &&
            checkValue(data[data.size - 3], 'F'.code) &&
            checkValue(data[data.size - 2], ' '.code) &&
            checkValue(data[data.size - 1], '\n'.code)
        ) {
            true
        } else if (
        // "%PDF-1.4" かつ末尾が "%%EOF\n" の判定
            checkValue(data[5], '1'.code) &&
            checkValue(data[6], '.'.code) &&
            checkValue(data[7], '4'.code) &&
            checkValue(data[data.size - 6], '%'.code) &&
            checkValue(data[data.size - 5], '%'.code) &&
            checkValue(data[data.size - 4], 'E'.code) &&
            checkValue(data[data.size - 3], 'O'.code) &&
            checkValue(data[data.size - 2], 'F'.code) &&
            checkValue(data[data.size - 1], '\n'.code)
        ) {
            true
        } else if (
        // "%PDF-1." かつ末尾が "%%EOF" の判定
            checkValue(data[5], '1'.code) &&
            checkValue(data[6], '.'.code) &&
            checkValue(data[data.size - 5], '%'.code) &&
            checkValue(data[data.size - 4], '%'.code) &&
            checkValue(data[data.size - 3], 'E'.code) &&
            checkValue(data[data.size - 2], 'O'.code) &&
            checkValue(data[data.size - 1], 'F'.code)
        ) {
            // Any 1.x version, 1.3 and 1.4 included, passes here when the last five bytes are
            // exactly "%%EOF" with nothing after.
            true
        } else {
            false
        }
    }

    /**
     * 指定されたバイナリデータと比較して一致判定を行います。
     * @param data 対象のバイナリデータ
     * @param value 比較対象の整数（ASCIIコード）
     * @return データが value と等しい場合 true、そうでなければ false
     */
    private fun checkValue(data: Byte, value: Int): Boolean {
        // Byte is signed, so bytes above 0x7F become negative, but every expected value is ASCII,
        // so matching is unaffected.
        return data.toInt() == value
    }
}
