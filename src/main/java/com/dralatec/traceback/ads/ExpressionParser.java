/*
 * Turns a list of Token objects into a tree of Node and Expression objects by recursive descent,
 * keeping its read position in the position field. parse resets that cursor, requires an opening
 * token and hands off to parseStatements, which calls parseStatement until the matching close
 * token. Statements call down a ladder of expression levels: parseExpression, parseOperatorChain,
 * parseAdditive, parseMultiplicative, parseAccessChain and parsePrimary, each taking its left side
 * from the level below. The token texts it compares against and most fixed message texts come from
 * decodeString, which reads the static table that loadTables fills, so the static initializer has
 * to run first. Each new node is looked up in one of two static maps shared by all instances, and
 * an equal node already stored there is returned in place of the new one; errors it detects are
 * logged through LogHelper and thrown as a RuntimeException from logAndThrow.
 */
package com.dralatec.traceback.ads;

import android.util.Pair;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One instance has a single cursor, so it parses one token list at a time, while both caches are
 * static and therefore shared by every instance of the class.
 */
public final class ExpressionParser {
    /**
     * Filled once by loadTables; decodeString reads a slice of it chosen by a start index and a
     * length, so the offsets passed to decodeString throughout this class are positions in this
     * array.
     */
    private static char[] charTable;
    /**
     * decodeString mixes this value into every character as the character's index within the
     * decoded string times this value, so equal table characters at different indices give
     * different results.
     */
    private static long key;
    /**
     * Maps each Expression to the first equal instance seen; the parse methods build a fresh node,
     * look it up here and return the stored one when present, so nodes that the Expression
     * classes' equals treats as equal end up as one shared object. Nothing in this class removes
     * entries, so the map grows for the life of the class.
     */
    private static Map<Expression, Expression> expressionCache;
    /**
     * Same interning as expressionCache but for statement nodes, including the BlockExpression
     * that parseStatements builds; it is static as well and is never cleared here.
     */
    private static Map<Node, Node> nodeCache;
    private static int counter = 1;
    private static int auxCounter;
    /**
     * Index of the next unread token in the list given to the parse methods; nextToken moves it
     * forward by one, peekToken leaves it alone, and rules that read a token only to test it step
     * back with position-- when the token is not theirs.
     */
    private int position = 0;
    /**
     * Used only in the first argument that logAndThrow passes to LogHelper.logError.
     */
    private String sourceName;
    /**
     * Given to Counter.create with a line number or depth for most nodes built here, and also
     * appended to the log argument in logAndThrow.
     */
    private String sourcePath;

    static {
        // Runs before anything else in the initializer, because every decodeString call reads
        // charTable and key, which only this call sets.
        loadTables();
        expressionCache = new HashMap<>();
        nodeCache = new HashMap<>();
        int raw = counter + 83;
        auxCounter = raw % 128;
        boolean oddIteration = raw % 2 != 0;
        if (oddIteration == true) {
            try {
                int unused = 82 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    /**
     * Stores the two names and nothing else; no token list is bound to the instance, and parse
     * resets position, so one instance can parse several lists one after another.
     */
    public ExpressionParser(String sourceName, String sourcePath) {
        this.sourceName = sourceName;
        this.sourcePath = sourcePath;
    }

    /**
     * Entry point. It sets position back to 0, requires the first token to match the offset-0
     * string, which parseStatement also treats as the opener of a nested block, and then parses
     * statements up to the matching close token. On success position ends just past that close;
     * any tokens after it are left unread and not checked.
     */
    public final BlockExpression parse(List<Token> tokens) {
        int raw = auxCounter + 109;
        counter = raw % 128;
        boolean oddIteration = raw % 2 != 0;
        this.position = 0;
        // When the first token is not the opener, the offset-1 text becomes the detail of the
        // error and no payload is shown.
        String openToken = decodeString(0, '\u978a', 1).intern();
        String msg = decodeString(1, '\000', 42).intern();
        checkToken(nextToken(tokens), openToken, null, msg);
        BlockExpression block = parseStatements(tokens);

        int raw2 = auxCounter + 39;
        counter = raw2 % 128;
        boolean oddIteration2 = raw2 % 2 != 0;
        return block;
    }

    /**
     * Callback for parseDelimited: each call has to parse exactly one list element starting at the
     * current position and leave position just past it, so that parseDelimited can then read the
     * separator or the closing token.
     */
    interface ItemParser<T> {
        T parseItem(List<Token> tokens);
    }

    /**
     * Reads one token and picks a statement form by its text; a token that starts no known form is
     * put back and read as an expression statement. Each form checks its fixed tokens through
     * checkToken, which throws on a mismatch, builds its child parts first and then interns the
     * finished node in nodeCache. Forms that take a body call parseStatement again, so a body may
     * be a single statement or a nested block.
     */
    private Node parseStatement(List<Token> tokens) {
        // The first token is consumed unconditionally; the default case undoes that with
        // position-- when the token begins no statement form.
        String keyword = nextToken(tokens).getText();
        Node resultNode = null;

        int switchKey;
        // The hash only narrows the choice; the equals call confirms the text, so a token whose
        // hash collides with one of these values but whose text differs still gets -1 and falls to
        // the expression statement. The switchKey values 0 to 8 select the cases of the second
        // switch.
        switch (keyword.hashCode()) {
            case -934396624:
                switchKey = keyword.equals(decodeString(54, '\000', 6).intern()) ? 4 : -1;
                break;
            case -567202649:
                if (keyword.equals(decodeString(65, '\u674d', 8).intern())) {
                    int loopFlag = auxCounter + 31;
                    counter = loopFlag % 128;
                    switchKey = 6;
                    break;
                }
                switchKey = -1;
                break;
            case 59:
                switchKey = keyword.equals(decodeString(43, '\u3e29', 1).intern()) ? 0 : -1;
                break;
            case 123:
                switchKey = keyword.equals(decodeString(0, '\u978a', 1).intern()) ? 7 : -1;
                break;
            case 3357:
                switchKey = keyword.equals(decodeString(44, '\000', 2).intern()) ? 1 : -1;
                break;
            case 101577:
                switchKey = keyword.equals(decodeString(46, '\uca23', 3).intern()) ? 2 : -1;
                break;
            case 115131:
                switchKey = keyword.equals(decodeString(73, '\000', 3).intern()) ? 8 : -1;
                break;
            case 94001407:
                switchKey = keyword.equals(decodeString(60, '\uffb8', 5).intern()) ? 5 : -1;
                break;
            case 113101617:
                switchKey = keyword.equals(decodeString(49, '\000', 5).intern()) ? 3 : -1;
                break;
            default:
                switchKey = -1;
                break;
        }

        switch (switchKey) {
            case 0:
                // A lone offset-43 token is an empty statement: a DelegatingNode with no
                // expression, the same node type the default case uses to wrap an expression
                // statement.
                Node target = new DelegatingNode(null);
                Node cachedDelegate = nodeCache.get(target);
                if (cachedDelegate == null) {
                    nodeCache.put(target, target);
                    return target;
                }
                return cachedDelegate;
            case 1:
                // Conditional form: the offset-107 token, a condition expression, the offset-148
                // token, then one statement as the then branch. The condition is passed as payload
                // when the closing token is wrong, so the error message shows what was parsed.
                String conditionStart = decodeString(107, '\000', 1).intern();
                String conditionError = decodeString(108, '\uf34e', 40).intern();
                checkToken(nextToken(tokens), conditionStart, null, conditionError);
                Expression conditionExpr = parseExpression(tokens);

                String conditionEnd = decodeString(148, '\uc765', 1).intern();
                String conditionEndError = decodeString(149, '\000', 44).intern();
                checkToken(nextToken(tokens), conditionEnd, conditionExpr, conditionEndError);
                Node thenNode = parseStatement(tokens);
                // The else part is optional: only when another token exists and it matches offset
                // 193 is that token consumed and a second statement parsed; otherwise resultNode
                // stays null. hasMore is tested first because peekToken returns null at the end of
                // the list, and matches would then be called on null.
                if (hasMore(tokens)) {
                    Token lookAhead = peekToken(tokens);
                    String optionalKeyword = decodeString(193, '\ud6b9', 4).intern();
                    if (lookAhead.matches(optionalKeyword)) {
                        position++;
                        resultNode = parseStatement(tokens);
                    }
                }
                // ConditionalNode receives the condition, the then node and the else node, which
                // is null when no else part was present.
                Node conditional = new ConditionalNode(conditionExpr, thenNode, resultNode);
                Node cachedConditional = nodeCache.get(conditional);
                if (cachedConditional == null) {
                    int loopFlag = counter + 53;
                    auxCounter = loopFlag % 128;
                    boolean oddIteration = loopFlag % 2 != 0;
                    nodeCache.put(conditional, conditional);
                } else {
                    conditional = cachedConditional;
                }
                return conditional;
            case 2:
                // Loop header with three parts between the offset-107 and offset-148 tokens: an
                // optional part ended by offset 43, a required expression also followed by offset
                // 43, and an optional part ended by offset 148. The statement after the header is
                // the loop body, and either optional part is null when absent.
                String loopStart = decodeString(107, '\000', 1).intern();
                String loopStartError = decodeString(197, '\000', 41).intern();
                checkToken(nextToken(tokens), loopStart, null, loopStartError);
                Expression whileCondition = parseOptional(tokens, decodeString(43, '\u3e29', 1).intern());
                Expression whileBody = parseExpression(tokens);

                String headerSeparator = decodeString(43, '\u3e29', 1).intern();
                String headerSeparatorError = decodeString(238, '\000', 33).intern();
                checkToken(nextToken(tokens), headerSeparator, whileBody, headerSeparatorError);
                Expression whileStep = parseOptional(tokens, decodeString(148, '\uc765', 1).intern());
                // Java evaluates constructor arguments left to right, so the body statement is
                // parsed here, after all three header parts, and WhileNode gets them in header
                // order followed by the body.
                Node whileNode = new WhileNode(whileCondition, whileBody, whileStep, parseStatement(tokens));
                Node cachedWhile = nodeCache.get(whileNode);
                if (cachedWhile == null) {
                    nodeCache.put(whileNode, whileNode);
                    return whileNode;
                }
                return cachedWhile;
            case 3:
                // Same head shape as the conditional, offset 107, an expression and offset 148,
                // followed by one statement; unlike the conditional it gives no payload when the
                // closing token is wrong.
                String retryStart = decodeString(107, '\000', 1).intern();
                String retryStartError = decodeString(307, '\u4dda', 43).intern();
                checkToken(nextToken(tokens), retryStart, null, retryStartError);
                Expression matchExpr = parseExpression(tokens);

                String retryEnd = decodeString(148, '\uc765', 1).intern();
                String retryEndError = decodeString(350, '\000', 47).intern();
                checkToken(nextToken(tokens), retryEnd, null, retryEndError);
                // The statement after the head is parsed inside the constructor call, so
                // RetryingNode receives the head expression and then that statement.
                Node retryNode = new RetryingNode(matchExpr, parseStatement(tokens));
                Node cachedRetry = nodeCache.get(retryNode);
                if (cachedRetry == null) {
                    int loopFlag = auxCounter + 75;
                    counter = loopFlag % 128;
                    boolean evenIteration = loopFlag % 2 == 0;
                    nodeCache.put(retryNode, retryNode);
                    if (evenIteration) {
                        try {
                            int unused = ((Object[]) null).length;
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    return retryNode;
                }
                return cachedRetry;
            case 4:
                // The value is optional: when the next token already matches offset 43 it is only
                // peeked, not consumed, so the single checkToken after both branches consumes the
                // terminator in either case.
                Node returnNode;
                if (peekToken(tokens).matches(decodeString(43, '\u3e29', 1).intern())) {
                    returnNode = new ReturnNode(null);
                    Node cachedReturn = nodeCache.get(returnNode);
                    if (cachedReturn == null) {
                        nodeCache.put(returnNode, returnNode);
                    } else {
                        returnNode = cachedReturn;
                    }
                } else {
                    Expression returnValue = parseExpression(tokens);
                    returnNode = new ReturnNode(returnValue);
                    Node cachedReturn = nodeCache.get(returnNode);
                    if (cachedReturn == null) {
                        int loopFlag = counter + 11;
                        auxCounter = loopFlag % 128;
                        boolean oddIteration = loopFlag % 2 != 0;
                        nodeCache.put(returnNode, returnNode);
                    } else {
                        returnNode = cachedReturn;
                    }
                }
                String statementEnd = decodeString(43, '\u3e29', 1).intern();
                String statementEndError = decodeString(652, '\000', 36).intern();
                // The ReturnNode built above, with or without a value, is the payload when the
                // terminator is missing.
                checkToken(nextToken(tokens), statementEnd, returnNode, statementEndError);
                return returnNode;
            case 5:
                // Break and continue take no operands; each only requires the offset-43 terminator
                // before its node is built and interned.
                String breakEnd = decodeString(43, '\u3e29', 1).intern();
                String breakEndError = decodeString(688, '\u00c9', 35).intern();
                checkToken(nextToken(tokens), breakEnd, null, breakEndError);
                Node breakNode = new BreakNode();
                Node cachedBreak = nodeCache.get(breakNode);
                if (cachedBreak == null) {
                    int loopFlag = auxCounter + 81;
                    counter = loopFlag % 128;
                    boolean oddIteration = loopFlag % 2 != 0;
                    nodeCache.put(breakNode, breakNode);
                    return breakNode;
                }
                return cachedBreak;
            case 6:
                String continueEnd = decodeString(43, '\u3e29', 1).intern();
                String continueEndError = decodeString(723, '\000', 38).intern();
                checkToken(nextToken(tokens), continueEnd, null, continueEndError);
                Node continueNode = new ContinueNode();
                Node cachedContinue = nodeCache.get(continueNode);
                if (cachedContinue == null) {
                    nodeCache.put(continueNode, continueNode);
                    return continueNode;
                }
                return cachedContinue;
            case 7:
                // The token just read was the block opener, offset 0, so parseStatements begins on
                // the first inner statement and also consumes the matching close.
                return parseStatements(tokens);
            case 8:
                // Guarded form: an offset-0 opener, a block, the offset-441 keyword, then offset
                // 107, one identifier, offset 148 and a second offset-0 block. Both blocks go
                // through parseStatements, which consumes their closing tokens, so nothing else
                // here reads them.
                String tryStart = decodeString(0, '\u978a', 1).intern();
                String tryStartError = decodeString(397, '\000', 44).intern();
                checkToken(nextToken(tokens), tryStart, null, tryStartError);
                BlockExpression tryBlock = parseStatements(tokens);

                String catchKeyword = decodeString(441, '\u37a9', 5).intern();
                String catchKeywordError = decodeString(446, '\ue0e9', 53).intern();
                checkToken(nextToken(tokens), catchKeyword, null, catchKeywordError);

                String catchVariableStart = decodeString(107, '\000', 1).intern();
                String catchVariableStartError = decodeString(499, '\u9acf', 41).intern();
                checkToken(nextToken(tokens), catchVariableStart, null, catchVariableStartError);
                // The name has to be a token of kind IDENTIFIER; any other kind is reported with
                // the expected and actual kind names and the first block as payload.
                Token exVarToken = nextToken(tokens);
                Token.TokenKind exVarKind = Token.TokenKind.IDENTIFIER;
                String kindError = decodeString(540, '\ua840', 27).intern();
                if (!exVarToken.getKind().equals(exVarKind)) {
                    String expectedKind = exVarKind.toString();
                    String actualKind = exVarToken.getKind().toString();
                    String exErrorMessage = formatError(expectedKind, actualKind, tryBlock, kindError);
                    logAndThrow(exErrorMessage, null);
                }
                // The name becomes a VariableReference built from the source path and the name's
                // line, interned like other expressions; the cast below assumes an equal cached
                // entry is also a VariableReference.
                Expression exVarExpr = new VariableReference(exVarToken.getText(), Counter.create(this.sourcePath, exVarToken.getLine()));
                Expression cachedVar = expressionCache.get(exVarExpr);
                if (cachedVar == null) {
                    expressionCache.put(exVarExpr, exVarExpr);
                } else {
                    exVarExpr = cachedVar;
                }
                VariableReference exVariable = (VariableReference) exVarExpr;

                String catchVariableEnd = decodeString(148, '\uc765', 1).intern();
                String catchVariableEndError = decodeString(567, '\000', 39).intern();
                checkToken(nextToken(tokens), catchVariableEnd, null, catchVariableEndError);

                String catchStart = decodeString(0, '\u978a', 1).intern();
                String catchStartError = decodeString(606, '\000', 46).intern();
                checkToken(nextToken(tokens), catchStart, null, catchStartError);
                BlockExpression catchBlock = parseStatements(tokens);

                // CatchingNode gets the first block, the second block and the name, in that order.
                Node catchNode = new CatchingNode(tryBlock, catchBlock, exVariable);
                Node cachedCatch = nodeCache.get(catchNode);
                if (cachedCatch == null) {
                    int loopFlag = auxCounter + 7;
                    counter = loopFlag % 128;
                    boolean oddIteration = loopFlag % 2 != 0;
                    nodeCache.put(catchNode, catchNode);
                    return catchNode;
                }
                return cachedCatch;
            default:
                // The token was read only to test it, so stepping back makes it the first token of
                // the expression. The expression must be followed by offset 43, and it is the
                // payload of the error if it is not.
                position--;
                Expression exprStatement = parseExpression(tokens);
                String expressionEnd = decodeString(43, '\u3e29', 1).intern();
                String expressionEndError = decodeString(76, '\000', 31).intern();
                checkToken(nextToken(tokens), expressionEnd, exprStatement, expressionEndError);
                // Expression statements are wrapped in a DelegatingNode so that they can sit in a
                // block's list of Node values.
                Node exprNode = new DelegatingNode(exprStatement);
                Node cachedExpr = nodeCache.get(exprNode);
                if (cachedExpr == null) {
                    nodeCache.put(exprNode, exprNode);
                    return exprNode;
                }
                return cachedExpr;
        }
    }

    /**
     * Parses an expression that may be missing before a delimiter. When the next token already
     * matches the delimiter it returns null and leaves that token unread; otherwise it parses an
     * expression and consumes the delimiter, failing with the offset-271 text followed by the
     * delimiter itself. Example: with delimiter d and tokens x then d, it returns the expression
     * for x and position ends after d. peekToken gives null at the end of the list, so at least
     * one token has to remain.
     */
    private Expression parseOptional(List<Token> tokens, String delimiter) {
        int loopFlag = auxCounter + 61;
        counter = loopFlag % 128;
        boolean oddIteration = loopFlag % 2 != 0;
        Expression result = null;
        boolean matchesDelimiter = peekToken(tokens).matches(delimiter);
        if (!matchesDelimiter) {
            result = parseExpression(tokens);
            String errorDetail = decodeString(271, '\ucb62', 36).intern() + delimiter;
            checkToken(nextToken(tokens), delimiter, result, errorDetail);
        }
        int loopFlag2 = counter + 61;
        auxCounter = loopFlag2 % 128;
        boolean oddCheck = loopFlag2 % 2 != 0;
        return result;
    }

    /**
     * Collects statements until the next token matches offset 761, then steps over that token with
     * position++ instead of reading it again. The caller must already have consumed the matching
     * opener; an opener followed directly by the close gives a BlockExpression with an empty list.
     * Since peekToken returns null once the list is used up, the loop relies on the close token
     * being present.
     */
    private BlockExpression parseStatements(List<Token> tokens) {
        List<Node> statements = new ArrayList<>();
        Token current = peekToken(tokens);

        // Only peeked, so the close token is still in place when the loop ends and position++
        // below skips it.
        while (!current.matches(decodeString(761, '\000', 1).intern())) {
            int loopFlag = auxCounter + 107;
            counter = loopFlag % 128;
            boolean oddIteration = loopFlag % 2 != 0;
            if (oddIteration) {
                statements.add(parseStatement(tokens));
                current = peekToken(tokens);
            } else {
                statements.add(parseStatement(tokens));
                current = peekToken(tokens);
                try {
                    ((ExpressionParser) (Object) null).superHashCode();
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
        }
        position++;

        // Typed as Node for the nodeCache lookup and cast back after it; the cast assumes an equal
        // cached node is also a BlockExpression.
        Node block = new BlockExpression(statements);
        Node cachedBlock = nodeCache.get(block);
        if (cachedBlock == null) {
            nodeCache.put(block, block);
        } else {
            block = cachedBlock;
        }
        BlockExpression blockExpr = (BlockExpression) block;
        int loopFlag2 = auxCounter + 67;
        counter = loopFlag2 % 128;
        boolean oddIteration2 = loopFlag2 % 2 != 0;
        return blockExpr;
    }

    /**
     * Lowest-precedence level. The left operand comes from parseOperatorChain, and when the next
     * token matches offset 762 or 764 the right operand is a whole parseExpression, so chains nest
     * to the right: x op762 y op764 z becomes AndOperation(x, OrExpression(y, z)). The two
     * operators share one level, so neither binds tighter than the other. Any other token is
     * stepped back over and the left operand is returned unchanged.
     */
    public final Expression parseExpression(List<Token> tokens) {
        Expression left = parseOperatorChain(tokens);
        boolean hasOperator = hasMore(tokens);
        if (hasOperator) {
            int loopFlag = counter + 7;
            auxCounter = loopFlag % 128;
            boolean oddIteration = loopFlag % 2 != 0;
            // The location for the new node is the source path together with the left operand's
            // getDepth value, built before the operator token is even read.
            Counter counterInfo = Counter.create(this.sourcePath, left.getDepth());
            String opToken = nextToken(tokens).getText();
            int hashCode = opToken.hashCode();
            if (oddIteration) {
                try {
                    ((ExpressionParser) (Object) null).superHashCode();
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            int branch = -1;
            if (hashCode == 1216) {
                if (opToken.equals(decodeString(762, '\000', 2).intern())) {
                    int loopFlag2 = auxCounter + 17;
                    counter = loopFlag2 % 128;
                    boolean oddIteration2 = loopFlag2 % 2 != 0;
                    branch = 0;
                }
            } else if (hashCode == 3968) {
                if (opToken.equals(decodeString(764, '\000', 2).intern())) {
                    branch = 1;
                }
            }
            switch (branch) {
                case 0:
                    // The right side is parsed before the cache lookup, so the lookup compares the
                    // finished subtree, not a partial one.
                    Expression andExpr = new AndOperation(left, parseExpression(tokens), counterInfo);
                    Expression cachedAnd = expressionCache.get(andExpr);
                    if (cachedAnd == null) {
                        int loopFlag4 = auxCounter + 51;
                        counter = loopFlag4 % 128;
                        boolean oddIteration4 = loopFlag4 % 2 != 0;
                        if (oddIteration4) {
                            expressionCache.put(andExpr, andExpr);
                        } else {
                            expressionCache.put(andExpr, andExpr);
                            try {
                                int unused = ((Object[]) null).length;
                            } catch (Throwable throwable3) {
                                throw throwable3;
                            }
                        }
                    } else {
                        andExpr = cachedAnd;
                    }
                    return andExpr;
                case 1:
                    Expression orExpr = new OrExpression(left, parseExpression(tokens), counterInfo);
                    Expression cachedOr = expressionCache.get(orExpr);
                    if (cachedOr == null) {
                        expressionCache.put(orExpr, orExpr);
                    } else {
                        orExpr = cachedOr;
                    }
                    return orExpr;
                default:
                    position--;
                    int loopFlag3 = auxCounter + 107;
                    counter = loopFlag3 % 128;
                    boolean oddIteration3 = loopFlag3 % 2 != 0;
                    if (oddIteration3) {
                        return left;
                    }
                    try {
                        ((ExpressionParser) (Object) null).superHashCode();
                        return left;
                    } catch (Throwable throwable4) {
                        throw throwable4;
                    }
            }
        }
        return left;
    }

    /**
     * Comparison level between parseExpression and parseAdditive. The left side is additive, and
     * six operator strings, at offsets 766, 768, 770, 771, 772 and 774, each build their own node
     * with the right side parsed again by this method. Because the right side never climbs back to
     * parseExpression, a comparison binds tighter than the offset-762 and offset-764 operators,
     * and repeated comparisons nest to the right. A non-matching token is put back with
     * position--.
     */
    private Expression parseOperatorChain(List<Token> tokens) {
        Expression left = parseAdditive(tokens);
        boolean hasOperator = hasMore(tokens);
        if (hasOperator) {
            Counter counterInfo = Counter.create(this.sourcePath, left.getDepth());
            String opToken = nextToken(tokens).getText();
            int chainId = -1;
            switch (opToken.hashCode()) {
                case 60:
                    if (opToken.equals(decodeString(770, '\uc69f', 1).intern())) {
                        chainId = 2;
                    }
                    break;
                case 62:
                    if (opToken.equals(decodeString(771, '\uee8e', 1).intern())) {
                        int loopFlag = auxCounter + 85;
                        counter = loopFlag % 128;
                        boolean oddIteration = loopFlag % 2 != 0;
                        chainId = 3;
                    }
                    break;
                case 1084:
                    if (opToken.equals(decodeString(768, '\000', 2).intern())) {
                        chainId = 1;
                    }
                    break;
                case 1921:
                    if (opToken.equals(decodeString(772, '\ueeb6', 2).intern())) {
                        chainId = 4;
                    }
                    break;
                case 1952:
                    if (opToken.equals(decodeString(766, '\u1152', 2).intern())) {
                        int loopFlag = counter + 91;
                        auxCounter = loopFlag % 128;
                        boolean oddIteration = loopFlag % 2 != 0;
                        chainId = 0;
                    }
                    break;
                case 1983:
                    if (opToken.equals(decodeString(774, '\000', 2).intern())) {
                        chainId = 5;
                    }
                    break;
                default:
                    break;
            }

            switch (chainId) {
                case 0:
                    // EqualsExpression, like every node at this level, takes the left side, the
                    // recursively parsed right side and the location built before the operator was
                    // read.
                    Expression equalsExpr = new EqualsExpression(left, parseOperatorChain(tokens), counterInfo);
                    Expression cachedEquals = expressionCache.get(equalsExpr);
                    if (cachedEquals == null) {
                        expressionCache.put(equalsExpr, equalsExpr);
                        return equalsExpr;
                    }
                    return cachedEquals;
                case 1:
                    Expression notEqualsExpr = new NotEqualsExpression(left, parseOperatorChain(tokens), counterInfo);
                    Expression cachedNotEquals = expressionCache.get(notEqualsExpr);
                    if (cachedNotEquals == null) {
                        int loopFlag = auxCounter + 113;
                        counter = loopFlag % 128;
                        boolean evenIteration = loopFlag % 2 == 0;
                        expressionCache.put(notEqualsExpr, notEqualsExpr);
                        if (evenIteration) {
                            try {
                                int unused = ((Object[]) null).length;
                            } catch (Throwable throwable2) {
                                throw throwable2;
                            }
                        }
                        return notEqualsExpr;
                    }
                    return cachedNotEquals;
                case 2:
                    Expression lessExpr = new LessThanExpression(left, parseOperatorChain(tokens), counterInfo);
                    Expression cachedLess = expressionCache.get(lessExpr);
                    if (cachedLess == null) {
                        expressionCache.put(lessExpr, lessExpr);
                        return lessExpr;
                    }
                    return cachedLess;
                case 3:
                    Expression greaterExpr = new GreaterThanExpression(left, parseOperatorChain(tokens), counterInfo);
                    Expression cachedGreater = expressionCache.get(greaterExpr);
                    if (cachedGreater == null) {
                        expressionCache.put(greaterExpr, greaterExpr);
                    } else {
                        greaterExpr = cachedGreater;
                    }
                    int loopFlag2 = counter + 3;
                    auxCounter = loopFlag2 % 128;
                    boolean oddCheck2 = loopFlag2 % 2 != 0;
                    return greaterExpr;
                case 4:
                    Expression lessOrEqualExpr = new LessThanOrEqualExpression(left, parseOperatorChain(tokens), counterInfo);
                    Expression cachedLessOrEqual = expressionCache.get(lessOrEqualExpr);
                    if (cachedLessOrEqual == null) {
                        expressionCache.put(lessOrEqualExpr, lessOrEqualExpr);
                    } else {
                        lessOrEqualExpr = cachedLessOrEqual;
                    }
                    int loopFlag3 = counter + 17;
                    auxCounter = loopFlag3 % 128;
                    boolean oddCheck3 = loopFlag3 % 2 != 0;
                    if (oddCheck3) {
                        try {
                            int unused = 34 / 0;
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    return lessOrEqualExpr;
                case 5:
                    Expression greaterOrEqualExpr = new GreaterThanOrEqualExpression(left, parseOperatorChain(tokens), counterInfo);
                    Expression cachedGreaterOrEqual = expressionCache.get(greaterOrEqualExpr);
                    if (cachedGreaterOrEqual == null) {
                        expressionCache.put(greaterOrEqualExpr, greaterOrEqualExpr);
                        return greaterOrEqualExpr;
                    }
                    return cachedGreaterOrEqual;
                default:
                    position--;
                    return left;
            }
        }
        return left;
    }

    /**
     * Additive level. The left side comes from parseMultiplicative; an offset-776 token builds
     * AddExpression and an offset-777 token builds SubtractExpression, with the right side parsed
     * by this method again. That recursion groups to the right: x op777 y op777 z becomes
     * SubtractExpression(x, SubtractExpression(y, z)). With no tokens left the left side is
     * returned unchanged, and any other token is stepped back over.
     */
    private Expression parseAdditive(List<Token> tokens) {
        int loopFlag = counter + 45;
        auxCounter = loopFlag % 128;
        boolean oddCheck = loopFlag % 2 != 0;
        Expression left;
        boolean hasMoreTokens;
        if (!oddCheck) {
            left = parseMultiplicative(tokens);
            hasMoreTokens = hasMore(tokens);
        } else {
            left = parseMultiplicative(tokens);
            hasMoreTokens = hasMore(tokens);
            try {
                int unused = 45 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        if (!hasMoreTokens) {
            int loopFlag2 = auxCounter + 113;
            counter = loopFlag2 % 128;
            boolean oddCheck2 = loopFlag2 % 2 != 0;
            return left;
        }
        int loopFlag3 = counter + 79;
        auxCounter = loopFlag3 % 128;
        boolean oddCheck3 = loopFlag3 % 2 != 0;
        Counter counterInfo = Counter.create(this.sourcePath, left.getDepth());
        String opToken = nextToken(tokens).getText();
        int chainId;
        switch (opToken.hashCode()) {
            case 43:
                chainId = opToken.equals(decodeString(776, '\000', 1).intern()) ? 0 : -1;
                break;
            case 45:
                chainId = opToken.equals(decodeString(777, '\uc2ad', 1).intern()) ? 1 : -1;
                break;
            default:
                chainId = -1;
                break;
        }
        switch (chainId) {
            case 0:
                // The right operand is a full additive chain, which is what makes a run of these
                // operators nest to the right.
                Expression addExpr = new AddExpression(left, parseAdditive(tokens), counterInfo);
                Expression cachedAdd = expressionCache.get(addExpr);
                if (cachedAdd == null) {
                    int loopFlag5 = auxCounter + 53;
                    counter = loopFlag5 % 128;
                    boolean oddIteration5 = loopFlag5 % 2 != 0;
                    expressionCache.put(addExpr, addExpr);
                } else {
                    addExpr = cachedAdd;
                }
                return addExpr;
            case 1:
                Expression subExpr = new SubtractExpression(left, parseAdditive(tokens), counterInfo);
                Expression cachedSub = expressionCache.get(subExpr);
                if (cachedSub == null) {
                    int loopFlag4 = counter + 85;
                    auxCounter = loopFlag4 % 128;
                    boolean oddIteration = loopFlag4 % 2 != 0;
                    if (oddIteration) {
                        expressionCache.put(subExpr, subExpr);
                        try {
                            ((ExpressionParser) (Object) null).superHashCode();
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    } else {
                        expressionCache.put(subExpr, subExpr);
                    }
                } else {
                    subExpr = cachedSub;
                }
                return subExpr;
            default:
                position--;
                return left;
        }
    }

    /**
     * Tightest binary level. The left side comes from parseAccessChain, and tokens at offsets 778,
     * 779 and 780 build MultiplyExpression, DivideExpression and RemainderExpression, the right
     * side again from this method. Because parseAdditive calls this for each operand, these bind
     * tighter: x op776 y op778 z becomes AddExpression(x, MultiplyExpression(y, z)).
     */
    private Expression parseMultiplicative(List<Token> tokens) {
        Expression left = parseAccessChain(tokens);
        boolean hasMoreTokens = hasMore(tokens);
        if (hasMoreTokens) {
            Counter counterInfo = Counter.create(this.sourcePath, left.getDepth());
            String opToken = nextToken(tokens).getText();
            int chainId = -1;
            switch (opToken.hashCode()) {
                case 37:
                    if (opToken.equals(decodeString(780, '\ud583', 1).intern())) {
                        chainId = 2;
                    }
                    break;
                case 42:
                    if (opToken.equals(decodeString(778, '\uc8ce', 1).intern())) {
                        int loopFlag = counter + 27;
                        auxCounter = loopFlag % 128;
                        chainId = 0;
                    }
                    break;
                case 47:
                    if (opToken.equals(decodeString(779, '\uadcc', 1).intern())) {
                        int loopFlag2 = counter + 37;
                        auxCounter = loopFlag2 % 128;
                        boolean oddCheck = loopFlag2 % 2 != 0;
                        chainId = 1;
                    }
                    break;
                default:
                    break;
            }
            switch (chainId) {
                case 0:
                    // As at the other levels, the right side comes from this same method, so x
                    // op778 y op779 z gives MultiplyExpression(x, DivideExpression(y, z)).
                    Expression mulExpr = new MultiplyExpression(left, parseMultiplicative(tokens), counterInfo);
                    Expression cachedMul = expressionCache.get(mulExpr);
                    if (cachedMul == null) {
                        int loopFlag3 = counter + 51;
                        auxCounter = loopFlag3 % 128;
                        boolean evenIteration = loopFlag3 % 2 == 0;
                        if (!evenIteration) {
                            expressionCache.put(mulExpr, mulExpr);
                            try {
                                int unused = ((Object[]) null).length;
                            } catch (Throwable throwable) {
                                throw throwable;
                            }
                        } else {
                            expressionCache.put(mulExpr, mulExpr);
                        }
                    } else {
                        mulExpr = cachedMul;
                    }
                    return mulExpr;
                case 1:
                    Expression divExpr = new DivideExpression(left, parseMultiplicative(tokens), counterInfo);
                    Expression cachedDiv = expressionCache.get(divExpr);
                    if (cachedDiv == null) {
                        expressionCache.put(divExpr, divExpr);
                    } else {
                        divExpr = cachedDiv;
                    }
                    return divExpr;
                case 2:
                    Expression remExpr = new RemainderExpression(left, parseMultiplicative(tokens), counterInfo);
                    Expression cachedRem = expressionCache.get(remExpr);
                    if (cachedRem == null) {
                        expressionCache.put(remExpr, remExpr);
                    } else {
                        remExpr = cachedRem;
                    }
                    return remExpr;
                default:
                    position--;
                    return left;
            }
        }
        return left;
    }

    /**
     * Postfix loop. After one primary, each offset-781 token hands the current expression to
     * parseCall and each offset-782 token hands it to parseSubscript, and the result becomes the
     * receiver for the next round. Chains therefore build left to right: a receiver, a member call
     * and then a subscript give JsonGetOperation(MethodCallExpression(receiver, ...), key). The
     * first other token is stepped back over and ends the loop, and running out of tokens ends it
     * too.
     */
    private Expression parseAccessChain(List<Token> tokens) {
        Expression current = parsePrimary(tokens);
        while (hasMore(tokens)) {
            String opToken = nextToken(tokens).getText();
            int chainId = -1;
            switch (opToken.hashCode()) {
                case 46:
                    if (opToken.equals(decodeString(781, '\u70ae', 1).intern())) {
                        int loopFlag = auxCounter + 31;
                        counter = loopFlag % 128;
                        boolean oddIteration = loopFlag % 2 != 0;
                        chainId = 0;
                    }
                    break;
                case 91:
                    if (opToken.equals(decodeString(782, '\uf8b8', 1).intern())) {
                        int loopFlag2 = auxCounter + 87;
                        counter = loopFlag2 % 128;
                        boolean oddCheck2 = loopFlag2 % 2 != 0;
                        chainId = 1;
                    }
                    break;
                default:
                    break;
            }
            switch (chainId) {
                case 0:
                    // parseCall reads everything after the offset-781 token, starting with the
                    // method name.
                    current = parseCall(current, tokens);
                    break;
                case 1:
                    current = parseSubscript(current, tokens);
                    break;
                default:
                    position--;
                    return current;
            }
        }
        return current;
    }

    /**
     * Reads one operand, testing the token as identifier, literal, string, keyword and operator in
     * that order; a token of any other kind is an error. All of it runs inside one try, so a
     * RuntimeException from logAndThrow here or in any deeper call is caught by the catch at the
     * end and reported again with the offset-842 text, the new exception carrying the first as its
     * cause.
     */
    private Expression parsePrimary(List<Token> tokens) {
        try {
            Token token = nextToken(tokens);
            Counter counterInfo = Counter.create(this.sourcePath, token.getLine());
            if (token.isIdentifier()) {
                String name = token.getText();
                // A final identifier with nothing after it fails here, because nextToken throws at
                // the end of the list; otherwise the lookahead is consumed and the default case
                // puts it back.
                String lookaheadText = nextToken(tokens).getText();
                int idKind;
                switch (lookaheadText.hashCode()) {
                    case 40:
                        idKind = lookaheadText.equals(decodeString(107, '\000', 1).intern()) ? 1 : -1;
                        break;
                    case 61:
                        idKind = lookaheadText.equals(decodeString(783, '\000', 1).intern()) ? 0 : -1;
                        break;
                    default:
                        idKind = -1;
                        break;
                }
                switch (idKind) {
                    // Binding: the name becomes a VariableReference and the right-hand side is a
                    // full parseExpression, so it takes every operator that follows;
                    // BindExpression gets the reference, the value and the identifier's location.
                    case 0:
                        Expression varExpr = new VariableReference(name, counterInfo);
                        Expression cachedVar = expressionCache.get(varExpr);
                        if (cachedVar == null) {
                            expressionCache.put(varExpr, varExpr);
                        } else {
                            varExpr = cachedVar;
                        }
                        VariableReference varRef = (VariableReference) varExpr;
                        Expression assignmentValue = parseExpression(tokens);
                        Expression varAssign = new BindExpression(varRef, assignmentValue, counterInfo);
                        Expression cachedAssign = expressionCache.get(varAssign);
                        if (cachedAssign == null) {
                            expressionCache.put(varAssign, varAssign);
                        } else {
                            varAssign = cachedAssign;
                        }
                        return varAssign;
                    case 1:
                        // Call by bare name: the offset-107 token is already consumed, so
                        // parseList reads full-expression arguments up to offset 148, and
                        // FunctionCall gets the name and that list.
                        List<Expression> args = parseList(tokens, decodeString(148, '\uc765', 1).intern());
                        Expression call = new FunctionCall(name, args, counterInfo);
                        Expression cachedCall = expressionCache.get(call);
                        if (cachedCall == null) {
                            expressionCache.put(call, call);
                        } else {
                            call = cachedCall;
                        }
                        return call;
                    default:
                        // Plain variable use: the lookahead is put back so the operator loops in
                        // the callers can see it.
                        position--;
                        Expression varOnly = new VariableReference(name, counterInfo);
                        Expression cachedVarOnly = expressionCache.get(varOnly);
                        if (cachedVarOnly == null) {
                            expressionCache.put(varOnly, varOnly);
                        } else {
                            varOnly = cachedVarOnly;
                        }
                        return varOnly;
                }
            }

            // createLiteral chooses the constant type and does its own caching.
            if (token.isLiteral()) {
                return createLiteral(token);
            }
            // A string token becomes a VariableExpression holding the token text, interned like
            // every other expression.
            if (token.isString()) {
                String str = token.getText();
                Expression strExpr = new VariableExpression(str, counterInfo);
                Expression cachedStr = expressionCache.get(strExpr);
                if (cachedStr == null) {
                    expressionCache.put(strExpr, strExpr);
                } else {
                    strExpr = cachedStr;
                }
                return strExpr;
            }

            // Two keywords are known, told apart by hash and then equals: the offset-1011 one
            // yields the shared NullLiteral instance, and the offset-1015 one must be followed by
            // the offset-781 token and then starts a member call whose receiver is a
            // VariableReference named by that keyword's own text. Any other keyword makes this
            // method return null.
            if (token.isKeyword()) {
                String keyword = token.getText();
                int keywordKind;
                switch (keyword.hashCode()) {
                    case 3392903:
                        keywordKind = keyword.equals(decodeString(1011, '\000', 4).intern()) ? 0 : -1;
                        break;
                    case 109801339:
                        keywordKind = keyword.equals(decodeString(1015, '\000', 5).intern()) ? 1 : -1;
                        break;
                    default:
                        keywordKind = -1;
                        break;
                }
                switch (keywordKind) {
                    case 0:
                        return NullLiteral.getInstance();
                    case 1:
                        String memberSeparator = decodeString(781, '\u70ae', 1).intern();
                        String contextToken = decodeString(1020, '\000', 47).intern();
                        // The keyword token itself is the payload if the offset-781 token does not
                        // follow it.
                        checkToken(nextToken(tokens), memberSeparator, token, contextToken);

                        String nameValue = decodeString(1015, '\000', 5).intern();
                        Counter counterValue = Counter.create(this.sourcePath, token.getLine());
                        Expression varRef = new VariableReference(nameValue, counterValue);
                        Expression cachedRef = expressionCache.get(varRef);
                        if (cachedRef == null) {
                            expressionCache.put(varRef, varRef);
                        } else {
                            varRef = cachedRef;
                        }
                        return parseCall(varRef, tokens);
                    default:
                        return null;
                }
            }

            if (token.isOperator()) {
                String symbol = token.getText();
                int operatorKind;
                switch (symbol.hashCode()) {
                    case 33:
                        operatorKind = symbol.equals(decodeString(784, '\000', 1).intern()) ? 3 : -1;
                        break;
                    case 40:
                        operatorKind = symbol.equals(decodeString(107, '\000', 1).intern()) ? 0 : -1;
                        break;
                    case 45:
                        operatorKind = symbol.equals(decodeString(777, '\uc2ad', 1).intern()) ? 4 : -1;
                        break;
                    case 91:
                        operatorKind = symbol.equals(decodeString(782, '\uf8b8', 1).intern()) ? 1 : -1;
                        break;
                    case 123:
                        operatorKind = symbol.equals(decodeString(0, '\u978a', 1).intern()) ? 2 : -1;
                        break;
                    default:
                        operatorKind = -1;
                        break;
                }
                switch (operatorKind) {
                    case 0:
                        // The offset-107 token has already been consumed; the inner expression has
                        // full precedence, the Grouping node is interned, and only then is the
                        // offset-148 closer required, with that node as payload.
                        Expression groupExpr = parseExpression(tokens);
                        Expression groupNode = new Grouping(groupExpr, counterInfo);
                        Expression cachedGroup = expressionCache.get(groupNode);
                        if (cachedGroup == null) {
                            expressionCache.put(groupNode, groupNode);
                        } else {
                            groupNode = cachedGroup;
                        }
                        String groupEnd = decodeString(148, '\uc765', 1).intern();
                        String groupEndError = decodeString(785, '\ua548', 19).intern();
                        checkToken(nextToken(tokens), groupEnd, groupNode, groupEndError);

                        return groupNode;
                    case 1:
                        // List literal: the elements are full expressions up to the offset-804
                        // closer, the same closer that parseSubscript requires after a key.
                        List<Expression> listItems = parseList(tokens, decodeString(804, '\000', 1).intern());
                        Expression listNode = new ListExpression(listItems, counterInfo);
                        Expression cachedListNode = expressionCache.get(listNode);
                        if (cachedListNode == null) {
                            expressionCache.put(listNode, listNode);
                        } else {
                            listNode = cachedListNode;
                        }
                        return listNode;
                    case 2:
                        // An offset-0 token in operand position opens a key-value literal, which
                        // parseMap reads and JsonObjectExpression wraps.
                        Map<String, Expression> mapEntries = parseMap(tokens);
                        Expression mapNode = new JsonObjectExpression(mapEntries, counterInfo);
                        Expression cachedMapNode = expressionCache.get(mapNode);
                        if (cachedMapNode == null) {
                            expressionCache.put(mapNode, mapNode);
                        } else {
                            mapNode = cachedMapNode;
                        }
                        return mapNode;
                    case 3:
                        // The operand of the offset-784 operator is one postfix chain from
                        // parseAccessChain, not a full expression, so the NotExpression covers
                        // only that chain and any binary operator after it applies to the
                        // NotExpression as a whole.
                        Expression notOperand = parseAccessChain(tokens);
                        Expression notExpr = new NotExpression(notOperand, counterInfo);
                        Expression cachedNot = expressionCache.get(notExpr);
                        if (cachedNot == null) {
                            expressionCache.put(notExpr, notExpr);
                        } else {
                            notExpr = cachedNot;
                        }
                        return notExpr;
                    case 4:
                        // Negation is built as SubtractExpression(IntegerConstant(0), operand),
                        // with the operand a single parsePrimary; member calls or subscripts that
                        // follow are then applied by parseAccessChain to the whole subtraction.
                        Expression zeroLiteral = new IntegerConstant(0, counterInfo);
                        Expression cachedZero = expressionCache.get(zeroLiteral);
                        if (cachedZero == null) {
                            expressionCache.put(zeroLiteral, zeroLiteral);
                        } else {
                            zeroLiteral = cachedZero;
                        }
                        Expression rhs = parsePrimary(tokens);
                        Expression subtraction = new SubtractExpression(zeroLiteral, rhs, counterInfo);
                        Expression cachedSubtraction = expressionCache.get(subtraction);
                        if (cachedSubtraction == null) {
                            expressionCache.put(subtraction, subtraction);
                        } else {
                            subtraction = cachedSubtraction;
                        }
                        return subtraction;
                    default:
                        // Unknown operator: the message is the offset-805 text plus the token
                        // text, and the return after logAndThrow is not reached, since logAndThrow
                        // does not return normally.
                        String unknownToken = decodeString(805, '\uf490', 20).intern();
                        String tokenText = token.getText();
                        String unknownMessage = unknownToken + tokenText;
                        logAndThrow(unknownMessage, null);
                        return null;
                }
            }

            // A token that none of the kind tests accepted is reported with its own string form
            // appended to the offset-825 text.
            logAndThrow(decodeString(825, '\u4713', 17).intern() + token, null);
        } catch (Exception ex) {
            String errorPrefix = decodeString(842, '\000', 16).intern();
            logAndThrow(errorPrefix, ex);
        }
        return null;
    }

    /**
     * Builds a constant from a literal token, testing isInteger, isDouble and isBoolean in that
     * order and falling back to a LiteralString of the raw text. Integer text goes first through
     * Integer.parseInt and, if that throws, through Long.parseLong, so the text 2147483648, one
     * above Integer.MAX_VALUE, gives a LongConstant. Text that fits neither type drops to the
     * LiteralString at the end, and each result is interned in expressionCache.
     */
    private Expression createLiteral(Token token) {
        Counter counterInfo = Counter.create(this.sourcePath, token.getLine());
        if (token.isInteger()) {
            intParse:
            {
                Expression intExpr;
                try {
                    intExpr = new IntegerConstant(Integer.parseInt(token.getText()), counterInfo);
                    Expression cachedIntExpr = expressionCache.get(intExpr);
                    if (cachedIntExpr != null) {
                        return cachedIntExpr;
                    }
                } catch (Exception e) {
                    // A NumberFormatException from parseInt leaves the labelled block and moves on
                    // to the long attempt below.
                    break intParse;
                }
                int loopFlag = auxCounter + 99;
                counter = loopFlag % 128;
                boolean evenIteration = loopFlag % 2 == 0;
                try {
                    if (!evenIteration) {
                        expressionCache.put(intExpr, intExpr);
                        return intExpr;
                    }
                    expressionCache.put(intExpr, intExpr);
                    int unused = 5 / 0;
                    return intExpr;
                } catch (Exception e) {
                    break intParse;
                }
            }
            try {
                Expression longExpr = new LongConstant(Long.parseLong(token.getText()), counterInfo);
                Expression cachedLongExpr = expressionCache.get(longExpr);
                if (cachedLongExpr == null) {
                    expressionCache.put(longExpr, longExpr);
                } else {
                    longExpr = cachedLongExpr;
                }
                return longExpr;
            } catch (Exception ex) {
                // not a number after all: kept as a string literal below
            }
        }
        else if (token.isDouble()) {
            // parseDouble throws on text it cannot read; nothing here catches that, so it reaches
            // the catch in parsePrimary and is reported there.
            Expression doubleExpr = new DoubleConstant(Double.parseDouble(token.getText()), counterInfo);
            Expression cachedDoubleExpr = expressionCache.get(doubleExpr);
            if (cachedDoubleExpr == null) {
                int loopFlag3 = auxCounter + 11;
                counter = loopFlag3 % 128;
                boolean evenIteration2 = loopFlag3 % 2 == 0;
                if (evenIteration2) {
                    expressionCache.put(doubleExpr, doubleExpr);
                    try {
                        ((ExpressionParser) (Object) null).superHashCode();
                    } catch (Throwable throwable2) {
                        throw throwable2;
                    }
                } else {
                    expressionCache.put(doubleExpr, doubleExpr);
                }
            } else {
                doubleExpr = cachedDoubleExpr;
            }
            return doubleExpr;
        }
        else if (token.isBoolean()) {
            // Boolean.parseBoolean gives true only for the text true in any letter case and false
            // for any other text.
            Expression boolExpr = new BooleanConstant(Boolean.parseBoolean(token.getText()), counterInfo);
            Expression cachedBoolExpr = expressionCache.get(boolExpr);
            if (cachedBoolExpr == null) {
                int loopFlag4 = counter + 55;
                auxCounter = loopFlag4 % 128;
                boolean evenIteration3 = loopFlag4 % 2 == 0;
                expressionCache.put(boolExpr, boolExpr);
            } else {
                boolExpr = cachedBoolExpr;
            }
            return boolExpr;
        }

        // Reached by any literal that is not integer, double or boolean, and by integer text that
        // neither parseInt nor parseLong accepts.
        Expression fallback = new LiteralString(token.getText(), counterInfo);
        Expression cachedFallback = expressionCache.get(fallback);
        if (cachedFallback == null) {
            int loopFlag5 = counter + 115;
            auxCounter = loopFlag5 % 128;
            boolean evenIteration4 = loopFlag5 % 2 == 0;
            expressionCache.put(fallback, fallback);
        } else {
            fallback = cachedFallback;
        }
        return fallback;
    }

    /**
     * Reads the rest of a member call after the offset-781 token: a method-name identifier, an
     * optional list between the offset-770 and offset-771 tokens, then a required argument list
     * from the offset-107 token to offset 148. The optional list comes from parseArgumentList and
     * is null when absent, while the regular arguments are full expressions. The location for
     * MethodCallExpression is Counter.create with the method name and the line of the token after
     * it.
     */
    private Expression parseCall(Expression callee, List<Token> tokens) {
        int loopFlag = auxCounter + 3;
        counter = loopFlag % 128;
        boolean evenIteration = loopFlag % 2 == 0;
        Token methodToken;
        identifierCheck:
        {
            if (evenIteration) {
                methodToken = nextToken(tokens);
                boolean isIdentifier = methodToken.isIdentifier();
                try {
                    int unused = ((Object[]) null).length;
                } catch (Throwable throwable) {
                    throw throwable;
                }
                if (isIdentifier) {
                    break identifierCheck;
                }
            } else {
                methodToken = nextToken(tokens);
                if (methodToken.isIdentifier()) {
                    break identifierCheck;
                }
            }
            logAndThrow(decodeString(858, '\000', 28).intern() + methodToken, null);
        }
        String method = methodToken.getText();
        // The token after the name decides the call's shape and is consumed whichever shape it
        // turns out to be.
        Token afterMethod = nextToken(tokens);

        List<Expression> explicitArgs = null;
        // Offsets 770 and 771 are the same strings parseOperatorChain reads as comparison
        // operators; here they only bracket the optional list. parseDelimited consumes the
        // offset-771 closer, so the next token must be the offset-107 opener of the regular
        // arguments, with the optional list as payload if it is not.
        if (afterMethod.matches(decodeString(770, '\uc69f', 1).intern())) {
            int loopFlag3 = auxCounter + 79;
            counter = loopFlag3 % 128;
            boolean oddCheck = loopFlag3 % 2 != 0;
            explicitArgs = parseArgumentList(tokens);
            String argumentsEnd = decodeString(107, '\000', 1).intern();
            String argumentsEndError = decodeString(886, '\u0d7b', 63).intern();
            checkToken(nextToken(tokens), argumentsEnd, explicitArgs, argumentsEndError);
        } else if (!afterMethod.matches(decodeString(107, '\000', 1).intern())) {
            String unexpected = decodeString(949, '\000', 27).intern() + afterMethod;
            logAndThrow(unexpected, null);
        }

        List<Expression> args = parseList(tokens, decodeString(148, '\uc765', 1).intern());
        // MethodCallExpression gets the receiver, the method name, the optional list or null, and
        // the regular arguments.
        Expression invoke = new MethodCallExpression(callee, method, explicitArgs, args, Counter.create(method, afterMethod.getLine()));
        Expression cachedInvoke = expressionCache.get(invoke);
        if (cachedInvoke == null) {
            int loopFlag4 = auxCounter + 3;
            counter = loopFlag4 % 128;
            boolean oddIteration2 = loopFlag4 % 2 != 0;
            expressionCache.put(invoke, invoke);
        } else {
            invoke = cachedInvoke;
        }
        return invoke;
    }

    /**
     * Handles what follows an offset-782 token: a full key expression, the offset-804 closer and
     * one more token. If that token matches offset 783 the result is a JsonSetOperation whose
     * value is a full parseExpression; otherwise the token is put back and a JsonGetOperation is
     * built. Because of that extra read, a subscript cannot end the token list, as nextToken
     * throws there.
     */
    private Expression parseSubscript(Expression target, List<Token> tokens) {
        Expression key = parseExpression(tokens);
        String subscriptEnd = decodeString(804, '\000', 1).intern();
        String subscriptEndError = decodeString(976, '\000', 35).intern();
        checkToken(nextToken(tokens), subscriptEnd, key, subscriptEndError);
        Token afterBracket = nextToken(tokens);
        Counter counterInfo = Counter.create(this.sourcePath, afterBracket.getLine());
        // The location for either operation uses the line of the token after the closer, not of
        // the opening token.
        boolean isAssign = afterBracket.matches(decodeString(783, '\000', 1).intern());
        if (!isAssign) {
            position--;
            Expression getter = new JsonGetOperation(target, key, counterInfo);
            Expression cachedGetter = expressionCache.get(getter);
            if (cachedGetter == null) {
                expressionCache.put(getter, getter);
                int loopFlag = counter + 119;
                auxCounter = loopFlag % 128;
                boolean oddIteration = loopFlag % 2 != 0;
            } else {
                getter = cachedGetter;
            }
            int loopFlag2 = counter + 61;
            auxCounter = loopFlag2 % 128;
            boolean oddIteration2 = loopFlag2 % 2 != 0;
            if (oddIteration2) {
                try {
                    ((ExpressionParser) (Object) null).superHashCode();
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            return getter;
        }

        Expression value = parseExpression(tokens);
        Expression setter = new JsonSetOperation(target, key, value, counterInfo);
        Expression cachedSetter = expressionCache.get(setter);
        if (cachedSetter == null) {
            int loopFlag3 = counter + 23;
            auxCounter = loopFlag3 % 128;
            boolean oddIteration3 = loopFlag3 % 2 != 0;
            expressionCache.put(setter, setter);
        } else {
            setter = cachedSetter;
        }
        return setter;
    }

    /**
     * Reads key-value entries up to the offset-761 closer, the same string that ends a block, with
     * parseMapEntry for each item and parseDelimited for the separators. Entries go into a
     * HashMap, so a repeated key keeps the later value and the order of entries is not kept; an
     * empty literal gives an empty map.
     */
    private Map<String, Expression> parseMap(List<Token> tokens) {
        Map<String, Expression> map = new HashMap<>();
        // Captured so the anonymous item parser can pass this instance to the static
        // parseMapEntry.
        ExpressionParser parser = this;
        String closeToken = decodeString(761, '\000', 1).intern();
        Iterator<Pair<String, Expression>> iterator = parseDelimited(tokens, closeToken, new ItemParser<Pair<String, Expression>>() {
            @Override
            public Pair<String, Expression> parseItem(List<Token> itemTokens) {
                return parseMapEntry(parser, itemTokens);
            }
        }).iterator();
        int loopFlag = counter + 105;
        auxCounter = loopFlag % 128;
        boolean oddCheck = loopFlag % 2 != 0;
        // Pairs are copied in list order, which is why the last of several equal keys is the one
        // that stays in the map.
        while (iterator.hasNext()) {
            int loopFlag2 = auxCounter + 1;
            counter = loopFlag2 % 128;
            if (loopFlag2 % 2 == 0) {
                Pair<String, Expression> entry = iterator.next();
                map.put(entry.first, entry.second);
                try {
                    ((ExpressionParser) (Object) null).superHashCode();
                    continue;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            Pair<String, Expression> entry = iterator.next();
            map.put(entry.first, entry.second);
        }
        return map;
    }

    /**
     * Reads the optional list of parseCall up to the offset-771 closer. Each item is a single
     * parsePrimary result, reached through parsePrimaryOf, and only a VariableExpression or a
     * VariableReference is accepted; any other kind, such as a constant, a BindExpression or a
     * FunctionCall, goes to reportError. Since items come from parsePrimary alone, no binary
     * operators or postfix chains are read inside this list.
     */
    private List<Expression> parseArgumentList(List<Token> tokens) {
        String closeToken = decodeString(771, '\uee8e', 1).intern();
        ExpressionParser parser = this;
        List<Expression> args = parseDelimited(tokens, closeToken, new ItemParser<Expression>() {
            private static int auxCounter = 1;
            private static int counter;
            private static char charTableToIntern = '\u6b64';
            private static char charTableToIntern2 = '\udd3b';
            private static char charTableToIntern3 = '\u8197';
            private static char charTableToIntern4 = '\ufdc0';

            @Override
            public Expression parseItem(List<Token> itemTokens) {
                int loopFlag = auxCounter + 67;
                counter = loopFlag % 128;
                boolean oddIteration = loopFlag % 2 != 0;
                Expression argument = ExpressionParser.parsePrimaryOf(parser, itemTokens);
                // VariableExpression comes from a string token, and VariableReference from an
                // identifier not followed by the offset-783 or offset-107 token.
                if (!(argument instanceof VariableExpression)) {
                    int loopFlag2 = auxCounter + 123;
                    counter = loopFlag2 % 128;
                    boolean oddIteration2 = loopFlag2 % 2 != 0;
                    if (!(argument instanceof VariableReference)) {
                        // Building the message or the logAndThrow call inside reportError ends the
                        // method with an exception, so the null assignment below is not reached.
                        ExpressionParser.reportError(parser, decodeName("").intern() + argument);
                        argument = null;
                    }
                }
                return argument;
            }

            // Decodes the string pairwise with the cipher keys of this parser.
            private static String decodeName(String encoded) {
                Object source = encoded;
                int loopFlag = counter + 93;
                int reduced = loopFlag % 128;
                auxCounter = reduced;
                prepare:
                {
                    if (loopFlag % 2 != 0) {
                        if (encoded == null) {
                            break prepare;
                        }
                    } else {
                        try {
                            int unused = ((Object[]) null).length;
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                        if (encoded == null) {
                            break prepare;
                        }
                    }
                    reduced += 109;
                    counter = reduced % 128;
                    if (reduced % 2 == 0) {
                        source = encoded.toCharArray();
                    } else {
                        source = encoded.toCharArray();
                        try {
                            int unused = 94 / 0;
                        } catch (Throwable throwable2) {
                            throw throwable2;
                        }
                    }
                }
                char[] data = (char[]) source;
                char[] decoded = new char[data.length];
                char[] pair = new char[2];
                // Characters go through CharCipher2.mix two at a time with the four static chars,
                // and the pair array is reused each round; each round reads index and index + 1,
                // so the input needs an even length.
                for (int index = 0; index < data.length; index += 2) {
                    pair[0] = data[index];
                    int next = index + 1;
                    pair[1] = data[next];
                    CharCipher2.mix(pair, charTableToIntern4, charTableToIntern, charTableToIntern2, charTableToIntern3);
                    decoded[index] = pair[0];
                    decoded[next] = pair[1];
                }
                // The first decoded char is read as the length of the result, whose text is taken
                // from index 1 onward.
                int resultLength = decoded[0];
                return new String(decoded, 1, resultLength);
            }
        });
        int loopFlag = auxCounter + 87;
        counter = loopFlag % 128;
        boolean oddIteration = loopFlag % 2 != 0;
        if (!oddIteration) {
            try {
                int unused = 40 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
            return args;
        } else {
            return args;
        }
    }

    /**
     * List of full expressions separated by the offset-1140 token and ended by closeToken; it only
     * supplies parseExpression as the item parser to parseDelimited.
     */
    private List<Expression> parseList(List<Token> tokens, String closeToken) {
        ExpressionParser parser = this;
        List<Expression> items = parseDelimited(tokens, closeToken, new ItemParser<Expression>() {
            @Override
            public Expression parseItem(List<Token> itemTokens) {
                return parser.parseExpression(itemTokens);
            }
        });
        int loopFlag = counter + 119;
        auxCounter = loopFlag % 128;
        boolean oddIteration = loopFlag % 2 != 0;
        if (oddIteration) {
            try {
                ((ExpressionParser) (Object) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return items;
    }

    /**
     * Generic list reader shared by parseList, parseArgumentList and parseMap. It first consumes
     * one token: if that is closeToken the list is empty, otherwise it steps back so itemParser
     * starts on the first item. After each item it reads one token; an offset-1140 separator means
     * another item follows, and the first other token must be closeToken, or checkToken throws
     * with the items read so far as payload. Example: item, separator, item, closer gives two
     * results and leaves position just after the closer.
     */
    private <T> List<T> parseDelimited(List<Token> tokens, String closeToken, ItemParser<T> itemParser) {
        List<T> results = new ArrayList<>();
        if (!nextToken(tokens).matches(closeToken)) {
            int loopFlag = counter + 39;
            auxCounter = loopFlag % 128;
            // steps back onto the first item
            position = position - 1;
            results.add(itemParser.parseItem(tokens));
            Token current = nextToken(tokens);
            // A separator directly before the closer still calls itemParser, which then starts on
            // the closer itself.
            while (current.matches(decodeString(1140, '\000', 1).intern())) {
                int loopFlag2 = auxCounter + 35;
                counter = loopFlag2 % 128;
                boolean oddIteration = loopFlag2 % 2 != 0;
                if (oddIteration) {
                    results.add(itemParser.parseItem(tokens));
                    current = nextToken(tokens);
                    continue;
                }
                results.add(itemParser.parseItem(tokens));
                current = nextToken(tokens);
                try {
                    int unused = 68 / 0;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            // The detail wraps closeToken between the offset-1141 text and the offset-1163
            // character, the same character checkToken puts around both texts it shows.
            String closeError = decodeString(1141, '\u76dd', 22).intern()
                    + closeToken
                    + decodeString(1163, '\u1294', 1).intern();
            checkToken(current, closeToken, results, closeError);
        }
        return results;
    }

    /**
     * True while position is below the list size, that is while at least one unread token remains;
     * for an empty list it is false from the start.
     */
    private boolean hasMore(List<Token> tokens) {
        int loopFlag = auxCounter + 11;
        counter = loopFlag % 128;
        boolean oddIteration = loopFlag % 2 != 0;
        boolean hasNext = false;
        if (oddIteration) {
            if (position < tokens.size()) {
                hasNext = true;
            }
        } else {
            int current = position;
            int size = tokens.size();
            try {
                int unused = ((Object[]) null).length;
                hasNext = current < size;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        if (hasNext) {
            return true;
        }
        int loopFlag2 = counter + 107;
        auxCounter = loopFlag2 % 128;
        boolean oddCheck2 = loopFlag2 % 2 != 0;
        return false;
    }

    /**
     * Returns the token at position and advances position by one. At the end of the list it calls
     * logAndThrow, and because that call sits inside the try, the RuntimeException it throws is
     * caught at once and reported again with the offset-1188 text, the first exception becoming
     * the cause. The same offset-1188 text covers a failing tokens.get, and the return null
     * statements are not reached.
     */
    private Token nextToken(List<Token> tokens) {
        int loopFlag = auxCounter + 27;
        counter = loopFlag % 128;
        boolean oddIteration = loopFlag % 2 != 0;
        try {
            boolean atEnd = !hasMore(tokens);
            if (atEnd) {
                String unexpectedEnd = decodeString(1164, '\000', 24).intern();
                logAndThrow(unexpectedEnd, null);
                return null;
            }
        } catch (Exception ex) {
            logAndThrow(decodeString(1188, '\ufd24', 34).intern(), ex);
            return null;
        }
        int loopFlag2 = counter + 49;
        auxCounter = loopFlag2 % 128;
        boolean oddCheck2 = loopFlag2 % 2 != 0;
        try {
            if (!oddCheck2) {
                // The post-increment hands the old position to get, so the token returned is the
                // one that was current before the call.
                return tokens.get(this.position++);
            }
            int index = this.position;
            this.position = index + 1;
            return tokens.get(index);
        } catch (Exception ex) {
            String errorMessage = decodeString(1188, '\ufd24', 34).intern();
            logAndThrow(errorMessage, ex);
            return null;
        }
    }

    /**
     * Returns the token at position without moving, or null when no token remains, so callers that
     * call matches on the result need a token to be left. Failures while reading are reported with
     * the offset-1222 text.
     */
    private Token peekToken(List<Token> tokens) {
        try {
            if (hasMore(tokens)) {
                int loopFlag = auxCounter + 83;
                counter = loopFlag % 128;
                boolean oddIteration = loopFlag % 2 != 0;
                return tokens.get(this.position);
            }
        } catch (Exception ex) {
            String errorMessage = decodeString(1222, '\u26ce', 37).intern();
            logAndThrow(errorMessage, ex);
        }

        int loopFlag2 = counter + 97;
        auxCounter = loopFlag2 % 128;
        boolean oddIteration2 = loopFlag2 % 2 != 0;
        return null;
    }

    /**
     * Returns silently when token.matches(expected) holds; the token itself was consumed by the
     * caller's nextToken either way. On a mismatch the expected and actual texts are each wrapped
     * on both sides in the offset-1163 character and passed with payload and detail to
     * formatError, and the result goes to logAndThrow. Payload is whatever the caller has built so
     * far, often null, and appears through its string form.
     */
    private void checkToken(Token token, String expected, Object payload, String detail) {
        int loopFlag = auxCounter + 67;
        counter = loopFlag % 128;
        boolean oddIteration = loopFlag % 2 != 0;
        if (!token.matches(expected)) {
            String expectedDisplay = decodeString(1163, '\u1294', 1).intern() + expected + decodeString(1163, '\u1294', 1).intern();
            String actualDisplay = decodeString(1163, '\u1294', 1).intern() + token.getText() + decodeString(1163, '\u1294', 1).intern();
            String detailText = formatError(expectedDisplay, actualDisplay, payload, detail);
            logAndThrow(detailText, null);
        }
        int loopFlag2 = auxCounter + 105;
        counter = loopFlag2 % 128;
        boolean oddIteration2 = loopFlag2 % 2 != 0;
        if (!oddIteration2) {
            try {
                ((ExpressionParser) (Object) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    /**
     * Joins the parts in a fixed order: the offset-1266 text and expected; then, only when token
     * is non-null, the offset-1259 text and token's string form; then the offset-1275 text and
     * actual; and last, only when detail is non-null, the offset-1289 text and detail. With token
     * and detail both null the result is just the offset-1266 text, expected, the offset-1275 text
     * and actual. Despite its name, token is usually a node or a list.
     */
    private static String formatError(String expected, String actual, Object token, String detail) {
        int loopFlag = auxCounter + 109;
        counter = loopFlag % 128;
        boolean oddIteration = loopFlag % 2 != 0;
        String message;
        if (token != null) {
            String prefix = decodeString(1259, '\u6dd3', 7).intern();
            message = prefix + token;
            loopFlag = counter + 83;
            auxCounter = loopFlag % 128;
            boolean oddCheck = loopFlag % 2 != 0;
        } else {
            message = "";
        }
        return decodeString(1266, '\ub0bc', 9).intern() + expected + message
                + decodeString(1275, '\000', 14).intern() + actual
                + (detail != null ? decodeString(1289, '\000', 3).intern() + detail : "");
    }

    /**
     * Calls LogHelper.logError with a first argument made of the offset-1292 text, sourceName, the
     * offset-779 character and sourcePath, followed by the detailed message and the cause. It then
     * throws a RuntimeException carrying the fixed offset-1299 text and the cause, so the detailed
     * message reaches only the log. It never returns normally, which is why callers can follow it
     * with returns that are never reached.
     */
    private void logAndThrow(String message, Throwable cause) {
        String prefix = decodeString(1292, '\000', 7).intern();
        String separator = decodeString(779, '\uadcc', 1).intern();
        String logMessage = prefix + this.sourceName + separator + this.sourcePath;
        LogHelper.logError(logMessage, message, cause);
        String exceptionMessage = decodeString(1299, '\uc3ff', 28).intern();
        throw new RuntimeException(exceptionMessage, cause);
    }

    /**
     * Static entry to parsePrimary on a given parser, used by the item parser in
     * parseArgumentList; it reads from that parser's position and returns whatever parsePrimary
     * returns.
     */
    static Expression parsePrimaryOf(ExpressionParser parser, List<Token> tokens) {
        int loopFlag = auxCounter + 121;
        counter = loopFlag % 128;
        boolean oddIteration = loopFlag % 2 != 0;
        Expression primary = parser.parsePrimary(tokens);
        int loopFlag2 = auxCounter + 115;
        counter = loopFlag2 % 128;
        if (loopFlag2 % 2 == 0) {
            try {
                ((ExpressionParser) (Object) null).superHashCode();
                return primary;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return primary;
    }

    /**
     * Reads one entry for parseMap: a token for which isKey is true, the offset-1091 separator,
     * then a full expression as the value. A token that is not a key is reported with the
     * offset-1067 text and the token, and a wrong separator carries the key text as payload. The
     * Pair holds the key text and the parsed value.
     */
    static Pair<String, Expression> parseMapEntry(ExpressionParser parser, List<Token> tokens) {
        int loopFlag = auxCounter + 103;
        counter = loopFlag % 128;
        Token keyToken;
        keyCheck:
        {
            if (loopFlag % 2 != 0) {
                keyToken = parser.nextToken(tokens);
                if (keyToken.isKey()) {
                    break keyCheck;
                }
            } else {
                keyToken = parser.nextToken(tokens);
                boolean isKey = keyToken.isKey();
                try {
                    ((ExpressionParser) (Object) null).superHashCode();
                } catch (Throwable throwable) {
                    throw throwable;
                }
                if (isKey) {
                    break keyCheck;
                }
            }
            parser.logAndThrow(decodeString(1067, '\000', 24).intern() + keyToken, null);
            int loopFlag2 = auxCounter + 55;
            counter = loopFlag2 % 128;
            boolean oddIteration = loopFlag2 % 2 != 0;
        }
        String keyName = keyToken.getText();
        String keySeparator = decodeString(1091, '\u3906', 1).intern();
        String keySeparatorError = decodeString(1092, '\ud4c3', 48).intern();
        parser.checkToken(parser.nextToken(tokens), keySeparator, keyName, keySeparatorError);
        return new Pair<>(keyName, parser.parseExpression(tokens));
    }

    /**
     * Static entry to logAndThrow with no cause, used when parseArgumentList rejects an item;
     * since logAndThrow runs first, nothing after it in this method runs.
     */
    static void reportError(ExpressionParser parser, String message) {
        int loopFlag = auxCounter + 1;
        counter = loopFlag % 128;
        boolean oddIteration = loopFlag % 2 != 0;
        parser.logAndThrow(message, null);
        if (!oddIteration) {
            try {
                int unused = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        int loopFlag2 = counter + 69;
        auxCounter = loopFlag2 % 128;
        boolean oddIteration2 = loopFlag2 % 2 != 0;
    }

    // Decodes a string from the shared character table.
    private static String decodeString(int startIndex, char mask, int length) {
        // Builds length chars starting at charTable[startIndex], XORing each table char with mask
        // and with its index within the result times key. At index 0 the key term is zero, so the
        // first char is just the table char XOR mask. startIndex plus length must stay inside the
        // table, or the array access throws.
        char[] chars = new char[length];
        int offset = 0;
        boolean loop = true;
        int loopFlag = counter + 101;
        auxCounter = loopFlag % 128;
        boolean oddIteration = loopFlag % 2 != 0;
        while (loop) {
            loop = offset < length;
            if (loop) {
                // offset * key is a long, so the whole XOR is done in long arithmetic and the cast
                // to char keeps only its low 16 bits.
                chars[offset] = (char) (charTable[startIndex + offset] ^ offset * key ^ mask);
                offset++;
                loopFlag = auxCounter + 9;
                counter = loopFlag % 128;
                boolean evenIteration = loopFlag % 2 == 0;
            } else {
                return new String(chars);
            }
        }
        return new String(chars);
    }

    /**
     * Sets the two static values decodeString needs: charTable, read as chars through a ByteBuffer
     * char view, which by default reads two bytes per char in big-endian order, and key. Any
     * failure, checked or not, is passed on unchanged through rethrow and so makes the class
     * initializer fail.
     */
    static void loadTables() {
        try {
            char[] decoded = new char[1327];
            String source = "";
            ByteBuffer buffer = ByteBuffer.wrap(source.getBytes(""));
            buffer.asCharBuffer().get(decoded, 0, 1327);
            charTable = decoded;
            key = 8741691699814764278L;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the given throwable as it is, checked or not: the cast to the type variable T is
     * unchecked and erased, so no wrapping happens, and the RuntimeException return type lets
     * callers write throw rethrow(t) so the branch visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Returns Object's hashCode for this instance, skipping any override further down.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
