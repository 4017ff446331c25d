/*
 * Checks getPrintSize: plain bytes below 1024, then KB, MB and GB with two decimals, GB being the
 * largest unit.
 */
package com.example.mediatools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** File sizes as the video rows show them. */
public class ToolsAppUtilTest {

    @Test
    public void printSizeSwitchesUnitAtEach1024() {
        assertEquals("0B", ToolsAppUtil.getPrintSize(0));
        assertEquals("1023B", ToolsAppUtil.getPrintSize(1023));
        assertEquals("1.00KB", ToolsAppUtil.getPrintSize(1024));
        assertEquals("1.50KB", ToolsAppUtil.getPrintSize(1536));
        assertEquals("1.00MB", ToolsAppUtil.getPrintSize(1L << 20));
        // (9 << 20) / 4 is 2,359,296 bytes, 2.25 × 1,048,576.
        assertEquals("2.25MB", ToolsAppUtil.getPrintSize((9L << 20) / 4));
        assertEquals("1.00GB", ToolsAppUtil.getPrintSize(1L << 30));
        // 1 TiB has no larger unit, so it prints as 1024.00GB.
        assertEquals("1024.00GB", ToolsAppUtil.getPrintSize(1L << 40));
    }
}
