/*
 * Evaluates arithmetic by recursive descent. sum handles + and -, product handles * and /, and
 * factor handles unary minus, parentheses and number literals. All three share the cursor pos over
 * the text with spaces removed. conversion runs sum once and rejects any characters left over.
 */
package com.calrenor.score.utils;

/**
 * 四则运算表达式计算：+ - * / 与括号、小数、负号，按通常优先级。格式错误时抛出异常。
 */
public class Calculator {

	private final String expression;
	private int pos;

	private Calculator(String expression) {
		// Removing spaces once means no parsing step has to skip whitespace.
		this.expression = expression.replace(" ", "");
	}

	public static double conversion(String expression) {
		Calculator calculator = new Calculator(expression);
		double value = calculator.sum();
		// For example, "2)" stops with pos at 1 of 2, so it is rejected.
		if (calculator.pos != calculator.expression.length()) {
			throw new IllegalArgumentException("表达式错误: " + expression);
		}
		return value;
	}

	private boolean eat(char c) {
		if (pos < expression.length() && expression.charAt(pos) == c) {
			pos++;
			return true;
		}
		return false;
	}

	private double sum() {
		// The loop folds from the left, so "8-3-2" is (8-3)-2 = 3, not 8-(3-2) = 7.
		double value = product();
		while (true) {
			if (eat('+')) {
				value += product();
			} else if (eat('-')) {
				value -= product();
			} else {
				return value;
			}
		}
	}

	private double product() {
		double value = factor();
		while (true) {
			if (eat('*')) {
				value *= factor();
			} else if (eat('/')) {
				// Division by zero is not checked and follows double rules, so "1/0" gives
				// Infinity.
				value /= factor();
			} else {
				return value;
			}
		}
	}

	private double factor() {
		if (eat('-')) {
			return -factor();
		}
		if (eat('(')) {
			double value = sum();
			if (!eat(')')) {
				throw new IllegalArgumentException("缺少右括号: " + expression);
			}
			return value;
		}
		int start = pos;
		while (pos < expression.length()
				&& (Character.isDigit(expression.charAt(pos)) || expression.charAt(pos) == '.')) {
			pos++;
		}
		// An empty number, as in "2*", gives an empty substring, and Double.parseDouble throws
		// NumberFormatException.
		return Double.parseDouble(expression.substring(start, pos));
	}
}
