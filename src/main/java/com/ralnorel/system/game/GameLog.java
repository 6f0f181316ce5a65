package com.ralnorel.system.game;

import com.ralnorel.xml.game.GameLogType;

/**
 * The game's log: LogEntry shots, newest first.
 */
public class GameLog extends GameLogType {
}
