/*
 * Stand-in for Umeng's analytics agent: only the scenario types that the game agent takes.
 */
package com.umeng.analytics;

public class MobclickAgent {
    public enum EScenarioType {
        E_UM_NORMAL,
        E_UM_GAME
    }
}
