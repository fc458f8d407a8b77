/*
 * Element of the list HttpData delivers for the major minimum-score request; it only wraps the
 * per-major rows.
 */
package com.talsavel.youzy.jg01.Entity.School;

import java.util.List;

/**
 * Per-major minimum scores of one code, batch and course. The list may be empty.
 */
public class BirefProfessionFractionOutput {
    private List<BirefProfessionFractionDto> BirefProfessionFractionModel;//专业分数

    public List<BirefProfessionFractionDto> getBirefProfessionFractionModel() {
        return BirefProfessionFractionModel;
    }
}
